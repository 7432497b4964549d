/*
 * Tests the portal repository homes through the repository connection: quick-link attributes,
 * importance levels, dynamic groups, login formulas, registration questions and activation
 * registrations. Every row the tests write uses keys 9300 to 9399 or ids starting with q93 or a93.
 * clean deletes exactly those rows before and after each test, so no run sees another's leftovers.
 * Counts are taken as a baseline first, because rows outside these ranges may already exist.
 */
package model.sigesadmin.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;

import model.dao.DataUtil;
import model.navbar.dao.QuickLinkAttributesData;
import model.navbar.dao.QuickLinkAttributesPostgreHome;
import model.news.dao.ImportanceData;
import model.news.dao.ImportanceHome;
import model.news.dao.ImportancePostgresqlHome;
import model.sigesadmin.dao.autoregisto.ActivationRegistrationData;
import model.sigesadmin.dao.autoregisto.ActivationRegistrationPostgresqlHome;
import model.sigesadmin.dao.autoregisto.LoginFormulaData;
import model.sigesadmin.dao.autoregisto.LoginFormulaHome;
import model.sigesadmin.dao.autoregisto.LoginFormulaPostgresqlHome;
import model.sigesadmin.dao.autoregisto.RegistrationQuestionData;
import model.sigesadmin.dao.autoregisto.RegistrationQuestionPostgresqlHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import util.dateutils.DateConverter;
import util.sql.OracleOrderByClause;

/** The portal repository job on the PostgreSQL server that .ci/run starts; keys 9300-9399. */
public class RepositoryJobTest {

	/**
	 * Runs the statements in order. Try-with-resources closes the statement and connection even
	 * when one of them fails.
	 */
	static void sql(String... statements) throws Exception {
		try (Connection conn = DataUtil.getRepositoryConnection(); Statement st = conn.createStatement()) {
			for (String s : statements)
				st.execute(s);
		}
	}

	@Before
	@After
	public void clean() throws Exception {
		sql("delete from navbar.quicklinkattributes where serviceconfigid between 9300 and 9399",
				"delete from news.importance where importanceid between 9300 and 9399",
				"delete from sigesnet.dynamicgroup where groupid between 9300 and 9399",
				"delete from sigesnet.loginformula where groupid between 9300 and 9399",
				"delete from sigesnet.registrationquestion where questionid like 'q93%'",
				"delete from sigesnet.registrationactivation where activacaoid like 'a93%'");
	}

	@Test
	public void repositoryJob() throws Exception {
		QuickLinkAttributesPostgreHome links = QuickLinkAttributesPostgreHome.getHome();
		// Attributes are keyed by config, quick link and attribute key. After the title is renamed
		// and url is dropped, link 1 keeps only title=Alunos.
		links.newAttribute(9300, 1, "url", "/a");
		links.newAttribute(9300, 1, "title", "A");
		links.newAttribute(9300, 2, "url", "/b");
		links.updateAttribute(9300, 1, "title", "Alunos");
		links.deleteAttribute(9300, 1, "url");
		ArrayList<QuickLinkAttributesData> attrs = links.findByQuickLink(9300, 1);
		assertEquals(1, attrs.size());
		assertEquals("title=Alunos", attrs.get(0).getAttributeKey() + "=" + attrs.get(0).getAttributeValue());
		// Removes every attribute of link 1, so link 2 is the first left for config 9300.
		links.deleteAttributes(9300, 1);
		assertEquals("2", links.findByConfig(9300).get(0).getQuickLinkID());

		ImportanceHome importance = ImportancePostgresqlHome.getHome();
		// Baseline count, since other importance levels may already exist.
		long levels = importance.countAll();
		ImportanceData high = new ImportanceData();
		high.setImportanceID("9300");
		high.setDescription("Alta");
		high.setOrderNumber("1");
		importance.insert(high);
		// The same object is inserted again with a null ID. Insert writes the assigned ID back
		// into the object, which is why the update below hits 9301.
		high.setImportanceID(null);
		high.setDescription("Baixa");
		importance.insert(high); // no ID: the next free one
		assertEquals("9301", high.getImportanceID());
		high.setOrderNumber("5");
		importance.update(high);
		ImportanceData low = importance.findByID(9301);
		assertEquals("Baixa 5", low.getDescription() + " " + low.getOrderNumber());
		assertEquals(levels + 2, importance.countAll());
		// After 9300 is deleted, one new level is left, and sorting by ID descending is expected
		// to put 9301 first.
		importance.deleteRecord(9300);
		OracleOrderByClause porId = new OracleOrderByClause(1);
		porId.addProperty("ImportanceID", "DESC");
		ArrayList<ImportanceData> ordenados = importance.findAll(porId);
		assertEquals(levels + 1, ordenados.size());
		assertEquals("9301", ordenados.get(0).getImportanceID());

		DynamicGroupHome groups = DynamicGroupPostgresqlHome.getHome();
		int count = groups.countAll();
		// The returned data carries the profile id that was passed in.
		assertEquals("9307", groups.createDynamicGroup("9300", "9307").getProfileID());
		groups.createDynamicGroup("9301", "9308");
		// Only group 9300 is made immediate, with start and end dates and a message.
		groups.updateDynamicGroup("9300", "9307", "01-09-2026", "31-07-2027", "S", "Mude a senha");
		// The argument is a list of profile ids separated by a comma and a space. Only 9307
		// belongs to an immediate group, so one row comes back.
		ArrayList<DynamicGroupData> immediate = groups.findAllImmediate("9307, 9308");
		assertEquals(1, immediate.size());
		assertEquals("01-09-2026 31-07-2027 Mude a senha", immediate.get(0).getStartDate() + " "
				+ immediate.get(0).getEndDate() + " " + immediate.get(0).getCredentialsUpdateMessage());
		assertEquals(count + 2, groups.countAll());
		groups.deleteDynamicGroup("9301");
		assertNull(groups.findByGroupID("9301"));

		LoginFormulaHome formulas = LoginFormulaPostgresqlHome.getHome();
		LoginFormulaData formula = new LoginFormulaData();
		formula.setGroupID("9300");
		formula.setFormula("a{cd_aluno}");
		formulas.insertLoginFormula(formula);
		// checkemail is never set, and it reads back as false.
		formula.setEmailsiges("true");
		formula.setNewusers("S");
		formulas.updateLoginFormula(formula);
		LoginFormulaData read = formulas.findLoginFormulaById(9300);
		assertEquals("a{cd_aluno} true false S", read.getFormula() + " " + read.getEmailsiges() + " "
				+ read.getCheckemail() + " " + read.getNewusers());

		// q9301 belongs to group 9300, q9302 to -1 and q9303 to 9301. The group 9300 search is
		// expected to include the -1 question but not the one from another group.
		sql("insert into sigesnet.registrationquestion values ('q9301', 9300, 'bi', 1), ('q9302', -1, 'nif', 2),"
				+ " ('q9303', 9301, 'mail', 3)");
		ArrayList<RegistrationQuestionData> questions = RegistrationQuestionPostgresqlHome.getHome()
				.findRegistrationQuestionByGroupId(9300);
		String ids = "";
		for (RegistrationQuestionData q : questions)
			ids += q.getQuestionId() + " ";
		// contains is used because other questions may already be stored.
		assertTrue(ids.contains("q9301 ") && ids.contains("q9302 ") && !ids.contains("q9303"));
		assertEquals("nif", RegistrationQuestionPostgresqlHome.getHome().findRegistrationQuestionById("q9302", -1)
				.getQuestionMessageId());
		// q9303 belongs to group 9301, so asking for it under group 9300 gives null.
		assertNull(RegistrationQuestionPostgresqlHome.getHome().findRegistrationQuestionById("q9303", 9300));
	}

	@Test
	public void dynamicGroupSetsNullForEmptyOrBadValues() throws Exception {
		DynamicGroupHome groups = DynamicGroupPostgresqlHome.getHome();
		// An empty profile id is stored as null.
		assertNull(groups.createDynamicGroup("9302", "").getProfileID());
		// "x7" is not a number and the start date names a day that does not exist. Both end up
		// null, like the end date that was not given.
		groups.updateDynamicGroup("9302", "x7", "31-02-2026", null, "S", null); // bad number, no such day
		DynamicGroupData g = groups.findByGroupID("9302");
		assertEquals("null null null S", g.getProfileID() + " " + g.getStartDate() + " " + g.getEndDate() + " "
				+ g.getImmediate());
		// A null list and a list holding only a blank and a comma both give no groups.
		assertTrue(groups.findAllImmediate(null).isEmpty());
		assertTrue(groups.findAllImmediate(" ,").isEmpty());
	}

	/**
	 * Builds an activation for student 9301 in year 202627. Only the id, login, group, reuse flag,
	 * course and employee vary between calls.
	 */
	static ActivationRegistrationData activation(String id, String login, String group, String reuse, String curso,
			String funcionario) {
		ActivationRegistrationData a = new ActivationRegistrationData();
		a.setActivacaoId(id);
		a.setLogin(login);
		a.setGroupID(group);
		a.setReaproveitamento(reuse);
		a.setCdAluno("9301");
		a.setCdCurso(curso);
		a.setCdLectivo("202627");
		a.setCdFuncionario(funcionario);
		return a;
	}

	@Test
	public void activationRegistration() throws Exception {
		ActivationRegistrationPostgresqlHome home = ActivationRegistrationPostgresqlHome.getHome();
		home.insertActivationRegistration(activation("a9301", "ana", "3", "true", "12", "f1"));
		home.insertActivationRegistration(activation("a9302", "rui", "", "sim", "13", "40"));
		try {
			// The id a9301 is already taken, so a SQLException is expected. The catch is empty so
			// the test carries on.
			home.insertActivationRegistration(activation("a9301", "eva", "4", "false", "12", ""));
			fail("a duplicate activation is refused");
		} catch (SQLException duplicate) {
		}
		// Empty strings and null are expected to act as no filter, so both activations of student
		// 9301 come back.
		assertEquals(2, home.findActivationRegistration("9301", "", null, "202627", "").size());
		ArrayList<ActivationRegistrationData> found = home.findActivationRegistration("9301", "12", null, null, null);
		assertEquals(1, found.size());
		ActivationRegistrationData a = found.get(0);
		// The registration date is today's, formatted dd-MM-yyyy, and the employee code f1 reads
		// back as null.
		assertEquals("ana 3 true null " + DateConverter.dateToString(new Date(), "dd-MM-yyyy"), a.getLogin() + " "
				+ a.getGroupID() + " " + a.getReaproveitamento() + " " + a.getCdFuncionario() + " " + a.getDtRegisto());
		a = home.findActivationRegistrationById("a9302");
		// An empty group reads back as null, "sim" as false, and employee 40 is kept.
		assertEquals("null false 40", a.getGroupID() + " " + a.getReaproveitamento() + " " + a.getCdFuncionario());
		home.deleteActivationRegistrationById("a9301");
		assertNull(home.findActivationRegistrationById("a9301"));
	}
}
