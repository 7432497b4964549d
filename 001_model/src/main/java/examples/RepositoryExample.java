/*
 * Writes and reads the portal repository (PostgreSQL) through its homes: quick-link attributes,
 * news importance levels, dynamic groups and registration questions. Each section first removes or
 * overwrites the keys it is about to use (9200, 9201, ids starting with x92), then inserts and
 * reads them back. Unlike the SIGES examples, the data is written through the homes themselves.
 * The exception is the registration questions, which are inserted with plain SQL over
 * DataUtil.getRepositoryConnection.
 */
package examples;

import java.sql.Connection;
import java.sql.Statement;

import model.dao.DataUtil;
import model.navbar.dao.QuickLinkAttributesData;
import model.navbar.dao.QuickLinkAttributesPostgreHome;
import model.news.dao.ImportanceData;
import model.news.dao.ImportanceHome;
import model.news.dao.ImportancePostgresqlHome;
import model.sigesadmin.dao.DynamicGroupData;
import model.sigesadmin.dao.DynamicGroupHome;
import model.sigesadmin.dao.DynamicGroupPostgresqlHome;
import model.sigesadmin.dao.autoregisto.RegistrationQuestionData;
import model.sigesadmin.dao.autoregisto.RegistrationQuestionPostgresqlHome;

/** The portal repository (PostgreSQL, repository.* settings): quick links, news importance, dynamic groups, questions. */
public class RepositoryExample {

	public static void main(String[] args) throws Exception {
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		QuickLinkAttributesPostgreHome links = QuickLinkAttributesPostgreHome.getHome();
		// The attributes of quick link 9200/1 are deleted before the same keys are inserted again.
		links.deleteAttributes(9200, 1);
		links.newAttribute(9200, 1, "url", "/sianet/inscricoes");
		links.newAttribute(9200, 1, "title", "Inscrições");
		// The title is inserted as "Inscrições" and then changed by key, so the listing below
		// shows the updated value.
		links.updateAttribute(9200, 1, "title", "Inscrições online");
		for (QuickLinkAttributesData a : links.findByQuickLink(9200, 1))
			System.out.println("quick link " + a.getQuickLinkID() + ": " + a.getAttributeKey() + " = "
					+ a.getAttributeValue());

		ImportanceHome importance = ImportancePostgresqlHome.getHome();
		// The loop deletes ids 9200 and 9201, the two ids inserted next.
		for (int id = 9200; id < 9202; id++)
			importance.deleteRecord(id);
		// Each entry packs id, description and order with ':'. For example "9201:Normal:2" splits
		// into id "9201", description "Normal" and order "2".
		for (String level : new String[] {"9200:Alta:1", "9201:Normal:2"}) {
			ImportanceData data = new ImportanceData();
			data.setImportanceID(level.split(":")[0]);
			data.setDescription(level.split(":")[1]);
			data.setOrderNumber(level.split(":")[2]);
			importance.insert(data);
		}
		ImportanceData normal = importance.findByID(9201);
		System.out.println("importance " + normal.getImportanceID() + ": " + normal.getDescription() + ", order "
				+ normal.getOrderNumber() + "; levels: " + importance.countAll());

		DynamicGroupHome groups = DynamicGroupPostgresqlHome.getHome();
		groups.deleteDynamicGroup("9200");
		groups.createDynamicGroup("9200", "5");
		// Dates are passed as dd-MM-yyyy strings, followed by the flag "S" and the message shown
		// in the listing.
		groups.updateDynamicGroup("9200", "5", "01-09-2026", "31-07-2027", "S", "Altere a sua senha");
		for (DynamicGroupData g : groups.findAllImmediate("5"))
			System.out.println("immediate group " + g.getGroupID() + " (profile " + g.getProfileID() + "): "
					+ g.getStartDate() + " to " + g.getEndDate() + ", \"" + g.getCredentialsUpdateMessage() + "\"");

		// try-with-resources closes the statement and then the connection, even if an insert
		// fails.
		try (Connection conn = DataUtil.getRepositoryConnection(); Statement st = conn.createStatement()) {
			// The pattern 'x92%' matches all three ids inserted next (x9201 to x9203).
			st.execute("delete from sigesnet.registrationquestion where questionid like 'x92%'");
			// The insert gives no column list. The values are question id, group id, message key
			// and priority; group ids are 9200, -1 and 9201.
			st.execute("insert into sigesnet.registrationquestion values ('x9201', 9200, 'msg.bi', 1),"
					+ " ('x9202', -1, 'msg.nif', 2), ('x9203', 9201, 'msg.email', 3)");
		}
		for (RegistrationQuestionData q : RegistrationQuestionPostgresqlHome.getHome()
				.findRegistrationQuestionByGroupId(9200))
			System.out.println("question for group 9200: " + q.getQuestionId() + " " + q.getQuestionMessageId()
					+ " (group " + q.getGroupId() + ", priority " + q.getPriority() + ")");
	}
}
