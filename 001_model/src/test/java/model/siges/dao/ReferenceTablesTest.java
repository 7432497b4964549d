/*
 * Tests the shared reference-table homes against rows inserted once before the tests. These cover
 * nationalities, postal codes, institutions, departments, place codes, parameters, jobs, ID types,
 * degrees and qualifications. Most seeded tables hold a row that should be found next to one that
 * should be filtered out, such as an entry flagged N or a department with no institution link.
 * Searches are checked for accent- and case-blind matching, ordering and null results.
 */
package model.siges.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import util.sql.OracleOrderByClause;

public class ReferenceTablesTest {

	@BeforeClass
	public static void input() throws Exception {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		// Nationalities 9001 and 9002 are flagged S; 9003 is flagged N and has no country or ISO
		// code.
		stat.execute("insert into siges.t_tbnaciona values (9001, 'Portuguesa', 'Portugal', 'PT', 'S')");
		stat.execute("insert into siges.t_tbnaciona values (9002, 'Polaca', 'Polónia', 'PL', 'S')");
		stat.execute("insert into siges.t_tbnaciona values (9003, 'Pirata', null, null, 'N')");
		// Both postal codes start with 970, but only 9700 is flagged S.
		stat.execute("insert into siges.t_tbpostais values ('9700', '123', 'Angra do Heroísmo', 'S')");
		stat.execute("insert into siges.t_tbpostais values ('9701', '001', 'Angra (privado)', 'N')");
		stat.execute("insert into siges.t_tbinstituic (cd_instituic, ds_instituic, ds_inst_abr, cd_publico) values (9100, 'Escola Superior de Ciências', 'ESC', 'S')");
		stat.execute("insert into siges.t_tbdepart values (9200, 'Departamento de Ciências Agrárias', 'S')");
		stat.execute("insert into siges.t_tbdepart values (9201, 'Departamento de Letras', 'S')");
		// Only department 9200 is linked to institution 9100; 9201 has no link.
		stat.execute("insert into siges.t_assoc_depart_inst values (9200, 9100)");
		// The place codes nest: 610305 lies under 610300, which lies under 610000. 599999 is a
		// country with an ISO code.
		stat.execute("insert into siges.t_tbnatural values (610000, 'Funchal (distrito)', null, 'S')");
		stat.execute("insert into siges.t_tbnatural values (610300, 'Funchal', null, 'S')");
		stat.execute("insert into siges.t_tbnatural values (610305, 'Sé', null, 'S')");
		stat.execute("insert into siges.t_tbnatural values (599999, 'Cabo Verde', 'CV', 'S')");
		stat.execute("insert into siges.t_parametros values ('NETPA', 'Universidade de Teste')");
		stat.execute("insert into siges.t_tbarqbi values (91, 'Lisboa', 'S')");
		stat.execute("insert into siges_jobs values ('P_FECHO', 'Fecho diário', 'exec p_fecho')");
		// Job 7 is broken with two failures; job 8 is neither, so it should not be reported.
		stat.execute("insert into dba_jobs values (7, 'CSE', 'P_FECHO;', timestamp '2026-12-01 03:00:00', 'Y', 2)");
		stat.execute("insert into dba_jobs values (8, 'CSE', 'P_FECHO;', null, 'N', 0)");
		// Only type 91 is flagged public.
		stat.execute("insert into siges.t_tbtipos_id (cd_tipo_id, ds_tipo_id, cd_publico) values (91, 'Passaporte', 'S'), (92, 'Interno', 'N')");
		stat.execute("insert into cse.t_tbgraus_curso (cd_grau, ds_grau, tipo_grau) values (931, 'Licenciatura', 'L')");
		// Qualification 932 points at degree 931, whose type is L; 933 has no degree.
		stat.execute("insert into siges.t_tbhabilitacoes (cd_habilitacao, ds_habilitacao, cd_grau) values (932, 'Licenciado', 931), "
				+ "(933, 'Ensino secundário', null)");
		stat.execute("insert into siges.t_tbcursos_prov (cd_curso, ds_curso, cd_oficial, cd_grau) values (9303, 'Engenharia Civil', '9000', 931)");
		stat.execute("insert into siges.t_assoc_curso_inst_prov values (9303, 9100)");
		stat.close();
		conn.close();
	}

	@Test
	public void referenceTablesJob() throws Exception {
		NacionalidadesData pt = SIGESFactoryHome.getFactory().getNacionalidadeById(9001);
		assertEquals("Portugal", pt.getDsPais());
		assertEquals("PT", pt.getISO());
		assertEquals("9001", pt.getCdNacionalidade());
		assertEquals("Escola Superior de Ciências", SIGESFactoryHome.getFactory().getInstituicao(9100).getDsInstituic());
		DistritoConcelhoFreguesiaData caboVerde = SIGESFactoryHome.getFactory().getPaisByCdNatural(599999);
		assertEquals("Cabo Verde", caboVerde.getDsNatural());
		assertEquals("CV", caboVerde.getISO());

		// 9701 also starts with 970 but is flagged N, so one row is expected.
		ArrayList<CodigoPostalData> postais = CodigoPostalOracleHome.getHome().findExactCodigosPostais("970", null, null, null, true);
		assertEquals(1, postais.size());
		assertEquals("123", postais.get(0).getCodPostalSub());
		assertEquals("Angra do Heroísmo", postais.get(0).getCodPostalDesc());

		// Asking for district 610000 and municipality 610300 gives parish 610305.
		DistritoConcelhoFreguesiaData freguesia = DistritoConcelhoFreguesiaOracleHome.getHome().findFreguesia("610000", "610300", null, null).get(0);
		assertEquals("610305", freguesia.getCdNatural());
		assertEquals("Sé", freguesia.getFreguesia());
		OracleOrderByClause porNome = new OracleOrderByClause(1);
		porNome.addProperty("Freguesia", "DESC");
		assertEquals("Sé", DistritoConcelhoFreguesiaOracleHome.getHome().findFreguesia("610000", "610300", null, porNome).get(0).getFreguesia());
		assertTrue(DistritoConcelhoFreguesiaOracleHome.getHome().countPaises() > 0);

		assertEquals("Universidade de Teste", new ParametrosOracleHome().getNomeCliente("NETPA"));
		ArrayList<JobData> jobs = JobOracleHome.getHome().findAllBrokenOrFailureJobs();
		assertEquals(1, jobs.size());
		// The job label joins the owner, the procedure without its trailing semicolon, and the job
		// number in brackets.
		assertEquals("CSE.P_FECHO(7)", jobs.get(0).getJob());
		assertEquals("2", jobs.get(0).getFailures());
		assertEquals("01-12-2026 03:00:00", jobs.get(0).getLastDate());
		assertTrue(TouchSigesOracleHome.getHome().touchSiges());

		ArrayList<TiposIdData> tipos = TiposIdOracleHome.getHome().findAllTiposIdentificacao();
		assertEquals(1, tipos.size());
		assertEquals("Passaporte", tipos.get(0).getDsTipoId());
		// The description joins the course name, its official code in brackets, and the
		// description of degree 931, reached through qualification 932.
		assertEquals("Engenharia Civil (9000) , Licenciatura",
				CursosProvenienciaOracleHome.getHome().findCursoByInstCurHab("9303", "9100", "932").getDsCurso());
		assertEquals("2.º Ciclo", CicloOracleHome.getHome().findCicloById("2", "PT").getDescCiclo());
		HablitacoesProfissoesData habilitacao = HablitacoesProfissoesOracleHome.getHome().findHabilitacao(932);
		assertEquals("Licenciado L", habilitacao.getDescHablitacao() + " " + habilitacao.getTipoGrau());
		// A qualification with no degree is still found.
		assertEquals("Ensino secundário", HablitacoesProfissoesOracleHome.getHome().findHabilitacao(933).getDescHablitacao());
	}

	@Test
	public void orderByClauseOrdersTheWholeQueryByItsAliases() throws Exception {
		// "po" matches Polaca and Portuguesa but not Pirata. With no ordering, Polónia comes
		// first.
		ArrayList<NacionalidadesData> porPais = NacionalidadesOracleHome.getHome().findAllByPartialNacionalidade("po", null);
		assertEquals("Polónia", porPais.get(0).getDsPais());
		// An ordering clause with no properties is expected to reverse that: Portuguesa first,
		// still two rows.
		ArrayList<NacionalidadesData> desc = NacionalidadesOracleHome.getHome().findAllByPartialNacionalidade("po", new OracleOrderByClause(1));
		assertEquals("Portuguesa", desc.get(0).getDsNacionalidade());
		assertEquals(2, desc.size());
	}

	@Test
	public void searchesIgnoreAccentsAndCase() throws Exception {
		// "CIENCIAS" matches the accented, mixed-case name. Only department 9200 is linked to
		// 9100, and its institution name comes back with it.
		ArrayList<DepartamentoData> departs = DepartamentoOracleHome.getHome().findDepartByFilters(9100, "CIENCIAS", null);
		assertEquals(1, departs.size());
		assertEquals("9200", departs.get(0).getCdDepart());
		assertEquals("Escola Superior de Ciências", departs.get(0).getDsInstituicao());
		// No department name contains "letrass", so the count is zero.
		assertEquals(0, DepartamentoOracleHome.getHome().countDepartByFilters(null, "letrass"));
	}

	@Test
	public void rowOfAnUnmovedCursorIsTheFirstAndNoRowIsNull() throws Exception {
		assertEquals("Lisboa", ArquivoBIOracleHome.getHome().findArquivoIdentificacaoById(91).getDescArqBI());
		// No row has code 92, so null is expected rather than an empty object.
		assertNull(ArquivoBIOracleHome.getHome().findArquivoIdentificacaoById(92));
	}
}
