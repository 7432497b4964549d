/*
 * Seeds a test SIGES database with two nationalities, two postal codes and one institution, then
 * reads them through the SIGES reference homes and the SIGES factory. All inserts run on one
 * connection that is closed before the homes are called. Both reference rows end in 'S', the same
 * value the institution gets in cd_publico.
 */
package examples;

import java.sql.Connection;
import java.sql.Statement;

import model.SigesNetDataUtil;
import model.siges.dao.CodigoPostalData;
import model.siges.dao.CodigoPostalOracleHome;
import model.siges.dao.NacionalidadesData;
import model.siges.dao.NacionalidadesOracleHome;
import model.siges.dao.SIGESFactoryHome;

/** Tabelas de referência: põe alguns registos na base de dados do SIGES e mostra o que as homes devolvem. */
public class ReferenceTablesExample {

	public static void main(String[] args) throws Exception {
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		// The insert gives no column list. The values are code, nationality, country, a two-letter
		// code and 'S'.
		stat.execute("insert into siges.t_tbnaciona values (1, 'Portuguesa', 'Portugal', 'PT', 'S')");
		stat.execute("insert into siges.t_tbnaciona values (2, 'Espanhola', 'Espanha', 'ES', 'S')");
		// The postal code is split into a main part ('1000') and a suffix ('001'), printed below
		// as main-suffix.
		stat.execute("insert into siges.t_tbpostais values ('1000', '001', 'Lisboa', 'S')");
		stat.execute("insert into siges.t_tbpostais values ('4000', '007', 'Porto', 'S')");
		stat.execute("insert into siges.t_tbinstituic (cd_instituic, ds_instituic, ds_inst_abr, cd_publico) values (1, 'Instituto Politécnico de Exemplo', 'IPE', 'S')");
		conn.close();

		for (NacionalidadesData nacionalidade : NacionalidadesOracleHome.getHome().findAll(null))
			System.out.println("Nacionalidade " + nacionalidade.getCdNacionalidade() + ": " + nacionalidade.getDsNacionalidade()
					+ " (" + nacionalidade.getDsPais() + ")");
		// Only the third argument is set, to "o". Both seeded place names, Lisboa and Porto,
		// contain that letter.
		for (CodigoPostalData postal : CodigoPostalOracleHome.getHome().findCodigosPostais(null, null, "o", null))
			System.out.println("Código postal " + postal.getCodPostal() + "-" + postal.getCodPostalSub() + " " + postal.getCodPostalDesc());
		System.out.println("Instituição 1: " + SIGESFactoryHome.getFactory().getInstituicao(1).getDsInstituic());
	}
}
