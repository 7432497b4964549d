/*
 * Tests the staff home and the staff lookup homes (categories, careers, groups, organic units).
 * Setup builds on the rows from CsdRows.docentes, whose staff 400001 and 400002 the tests use, and
 * adds staff 400003: a non-teacher with a login, a title, a postal code and category 40011 in
 * career 4001, plus lookup rows for groups, units and admission type. Results are compared as
 * ordered code lists through codigos, and orderings are built with CsdRows.order. Some tests
 * insert their own rows with exec, and these stay for the rest of the class.
 */
package model.csp.dao;

import static model.csd.dao.CsdRows.exec;
import static model.csd.dao.CsdRows.order;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import model.csd.dao.CsdRows;

import org.junit.BeforeClass;
import org.junit.Test;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;

public class FuncionarioTest {

	private static final FuncionarioHome home = FuncionarioOracleHome.getHome();

	@BeforeClass
	public static void input() throws Exception {
		CsdRows.docentes();
		// 400003 holds category 40011 marked 'S'. 400002 holds 40012 marked 'N' and cargo 4002
		// marked 'S'. Units 401 and 402 and group 402 supply the descriptions checked later.
		exec("INSERT INTO SIGES.T_TBTITULOS VALUES (41, 'Doutora')", "INSERT INTO SIGES.T_TBPOSTAIS (CD_POSTAL, CD_SUBCOD, DS_POSTAL) VALUES ('4100', '123', 'Porto')",
				"INSERT INTO SIGES.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO, CD_TITULO, SEXO, ESTADO_CIVIL, DT_NASCIMENTO, CD_TIPO_ID, DIG_VERIF_ID, CD_POSTAL, CD_SUBPOS, EMAIL)"
						+ " VALUES (400003, 'Carla Sofia Dias', 41, 'F', 'X', DATE '1980-05-17', 1, '7', 4100, 123, 'carla@csd.pt')",
				"INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO, ID_INDIVIDUO, DOCENTE, ACTIVO, CD_DEPART, CD_INSTITUICAO, CD_UNID_ORG, CD_GRUPO_FUNC, USER_NETPA, USER_NETPA_PASS, CD_INGRESSO, DT_INGRESSO)"
						+ " VALUES (400003, 400003, 'N', 'S', null, null, 402, 402, 'carla', 'segredo', 41, DATE '2010-09-01')",
				"INSERT INTO CSP.T_CATEGORIAS VALUES (400003, 4001, 40011, 'S')",
				"INSERT INTO CSP.T_CATEGORIAS VALUES (400002, 4001, 40012, 'N')",
				"INSERT INTO CSP.T_CARGO VALUES (400002, 4002, 'S')",
				"INSERT INTO CSP.T_TBCARREIRA VALUES (4001, 'Técnica superior', 1, 100)",
				"INSERT INTO CSP.T_TBCATEGORIA VALUES (4001, 40011, 'Técnico superior', 2)",
				"INSERT INTO CSP.T_TBCATEGORIA VALUES (4001, 40012, 'Especialista', 1)",
				"INSERT INTO CSP.T_TBGRU_FUNC VALUES (402, 'Docentes')", "INSERT INTO CSP.T_TBUNI_ORG VALUES (401, 'Reitoria')",
				"INSERT INTO CSP.T_TBUNI_ORG VALUES (402, 'Serviços Académicos')", "INSERT INTO CSP.T_TBING_FUNC VALUES (41, 'Concurso')");
	}

	/**
	 * Keeps the rows' order, so comparing with a list also checks the sorting.
	 */
	private static List<String> codigos(List<FuncionarioData> rows) {
		List<String> res = new ArrayList<String>();
		for (FuncionarioData row : rows)
			res.add(row.getCodFunc());
		return res;
	}

	@Test
	public void funcionarioPesquisadoComOsSeusDados() throws Exception {
		// The abbreviated name is the first and last word of the full name. 'F' comes back as
		// "Feminino", DOCENTE 'N' as "Não", and the birth date as day-month-year.
		FuncionarioData carla = home.findFuncionariosByFilters(40, null, 402, null, 40011, "N", null, null).get(0);
		assertEquals("400003", carla.getCodFunc());
		assertEquals("Doutora", carla.getTitulo());
		assertEquals("Carla Dias", carla.getNomeAbr());
		assertEquals("Feminino", carla.getSexo());
		assertEquals("Não", carla.getDocente());
		assertEquals("17-05-1980", carla.getDtNasc());
		assertEquals("7", carla.getDigitoVerBI());
		assertEquals("N", carla.getDeficiente());
		assertEquals("carla", carla.getUsernameNetpa());
		assertEquals("400003", CSPFactoryHome.getFactory().getDadosPessoais(400003).getIdIndividuo());

		assertEquals("Técnico superior", CategoriaOracleHome.getHome().findCategoria(40011).getDsCategoria());
		assertEquals("Técnica superior", CarreiraOracleHome.getHome().findAllCarreira(null).get(0).getDsCarreira());

		// The institution view joins the category, career, unit, group and admission descriptions;
		// ACTIVO 'S' reads "Sim".
		FuncionarioData instituicao = home.findInstituicao(400003);
		assertEquals("Técnico superior", instituicao.getDsCategoria());
		assertEquals("Técnica superior", instituicao.getDsCarreira());
		assertEquals("Serviços Académicos", instituicao.getUnidadeOrganica());
		assertEquals("Docentes", instituicao.getGrupoFunc());
		assertEquals("Concurso", instituicao.getDsIngresso());
		assertEquals("01-09-2010", instituicao.getDtIngresso());
		assertEquals("Sim", instituicao.getActivo());
	}

	@Test
	public void findFuncionariosByFiltersAplicaCadaFiltroDado() throws Exception {
		// The two empty strings filter nothing here, and the order helper sorts the codes in
		// descending order.
		assertEquals(Arrays.asList("400002", "400001"),
				codigos(home.findFuncionariosByFilters(40, null, 401, null, null, "", "", order("CodFunc", "DESC"))));
		assertEquals(Arrays.asList("400002", "400003"),
				codigos(home.findFuncionariosByFilters(null, 42, null, null, null, null, null, order("CodFunc", "ASC"))));
		assertEquals(Arrays.asList("400002"), codigos(home.findFuncionariosByFilters(null, null, null, 403, null, "S", null, null)));
		// The name filter ignores case.
		assertEquals(Arrays.asList("400001"), codigos(home.findFuncionariosByFilters(null, null, 401, null, null, null, "MARIA", null)));
		// 40012 is held only through a row marked 'N', and nobody is found by it.
		assertEquals(0, home.findFuncionariosByFilters(null, null, null, null, 40012, null, null, null).size());
		assertEquals(2, home.countFuncionariosByFilters(40, null, 401, null, null, "S", null));
		// All given filters apply together, leaving one match.
		assertEquals(1, home.countFuncionariosByFilters(null, 41, 401, 402, null, null, null));
	}

	@Test
	public void pesquisaDeDadosPessoaisPorNumeroENome() throws Exception {
		// Searches by number, or by any part of the name in any case; a lower-case middle name
		// finds 400003.
		assertEquals(Arrays.asList("400003"), codigos(home.searchDadosPessoais(400003, null, null)));
		assertEquals(Arrays.asList("400003"), codigos(home.searchDadosPessoais(null, "sofia", null)));
		// Number and name must both match: a name part of 400002 counts 1, and another name gives
		// 0.
		assertEquals(1, home.countSearchDadosPessoais(400002, "costa"));
		assertEquals(0, home.countSearchDadosPessoais(400002, "silva"));
		assertEquals("400003", home.getFuncionariosByMail("carla@csd.pt").get(0).getCodFunc());
		assertEquals("bruno@csd.pt", home.findContactosByNome("BRUNO").get(0).getEmail());
		// Postal code 4100-123 resolves to "Porto", and the teacher flag comes back raw as 'N'.
		FuncionarioData carla = home.findContactosAndDadosPessoais(400003);
		assertEquals("Doutora", carla.getTitulo());
		assertEquals("Porto", carla.getCodPostalDesc1());
		assertEquals("N", carla.getCdDocente());
		// Teachers 400001 and 400002 are among the active teachers. The active-staff list holds
		// 400003 but not 400001.
		assertTrue(codigos(home.findAllDocentesActivos()).containsAll(Arrays.asList("400001", "400002")));
		assertTrue(codigos(home.findAllFuncionariosActivos()).contains("400003"));
		assertFalse(codigos(home.findAllFuncionariosActivos()).contains("400001"));
		assertEquals("S", home.findPersonalInfo(400003).getCdActivo());
		// 400003 is not a teacher, so no active-teacher record exists.
		assertNull(home.findDocenteActivo(400003));
		assertEquals("S", home.findDocenteActivo(400001).getCdDocente());
	}

	@Test
	public void credenciaisEContactosActualizados() throws Exception {
		assertEquals("400003", home.findFuncionarioByUsername("carla", "segredo").get(0).getCodFunc());
		assertEquals(0, home.findFuncionarioByUsername("carla", "outra").size());
		// A '%' is not taken as a pattern, so it matches no password.
		assertEquals(0, home.findFuncionarioByUsername("carla", "%").size());
		// A blank username keeps the existing one while the password becomes "nova"; two nulls
		// change nothing.
		home.updateFuncionarioUsernamePassword(400003, "  ", "nova");
		assertEquals("carla", home.findFuncionarioByUsername("carla", "nova").get(0).getUsernameNetpa());
		home.updateFuncionarioUsernamePassword(400003, null, null);
		assertEquals(1, home.findFuncionarioByUsername("carla", "nova").size());

		FuncionarioData contactos = home.findContactos(400003);
		assertEquals("Porto", contactos.getCodPostalDesc1());
		contactos.setMorada1("Rua das Flores 12 Lisboa");
		// The second postal code "sem" reads back as null.
		contactos.setCodPostal2("sem");
		contactos.setTelemovel("912345678");
		contactos.setCodFunc("400003");
		home.updateContactos(contactos);
		contactos = home.findContactos(400003);
		assertEquals("Rua das Flores 12 Lisboa", contactos.getMorada1());
		// cut at its third space (INSTR with an occurrence)
		assertEquals("Rua das Flores ", home.findTruncatedMoradaByFuncionario(400003L));
		assertEquals("912345678", contactos.getTelemovel());
		assertNull(contactos.getCodPostal2());
		// The email was loaded by findContactos and sent back unchanged, so it stays.
		assertEquals("carla@csd.pt", contactos.getEmail());
	}

	/**
	 * Each array becomes one set under the keys "g0", "g1" and so on; equal items within one array
	 * collapse into one.
	 */
	private static HashMap<String, HashSet<DynamicItemInfo>> grupos(DynamicItemInfo[]... sets) {
		HashMap<String, HashSet<DynamicItemInfo>> res = new HashMap<String, HashSet<DynamicItemInfo>>();
		for (int i = 0; i < sets.length; i++)
			res.put("g" + i, new HashSet<DynamicItemInfo>(Arrays.asList(sets[i])));
		return res;
	}

	@Test
	public void processFuncionariosPorFactoresDinamicos() throws Exception {
		DynamicItemInfo depart42 = new DynamicItemInfo(10, "42", null);
		DynamicItemInfo docentes = new DynamicItemInfo(15, null, null);
		// Each item pairs a numeric factor with an optional value. Single-factor groups select
		// 400002 or 400003, and a factor with no value is limited by the first argument to one
		// staff member. Factor 1 selects nobody.
		assertEquals(Arrays.asList("400002"), codigos(home.processFuncionarios(null, grupos(new DynamicItemInfo[] {depart42}))));
		assertEquals(Arrays.asList("400002"), codigos(home.processFuncionarios(null, grupos(new DynamicItemInfo[] {new DynamicItemInfo(11, "4002", null)}))));
		assertEquals(Arrays.asList("400003"), codigos(home.processFuncionarios(null, grupos(new DynamicItemInfo[] {new DynamicItemInfo(12, "4001", null)}))));
		assertEquals(Arrays.asList("400003"), codigos(home.processFuncionarios(400003, grupos(new DynamicItemInfo[] {new DynamicItemInfo(14, null, null)}))));
		// Two items in one group together still give only 400002.
		assertEquals(Arrays.asList("400002"), codigos(home.processFuncionarios(null, grupos(new DynamicItemInfo[] {depart42, docentes}))));
		assertEquals(0, home.processFuncionarios(null, grupos(new DynamicItemInfo[] {new DynamicItemInfo(1, null, null)})).size());
	}

	@Test
	public void tabelasDoPessoalContadasEOrdenadas() throws Exception {
		// Sorted by description in ascending order, "Especialista" comes before "Técnico
		// superior". Each count equals the size of its unsorted list.
		assertEquals("Especialista", CategoriaOracleHome.getHome().findAllCategoria(order("DsCategoria", "ASC")).get(0).getDsCategoria());
		assertEquals(CategoriaOracleHome.getHome().findAllCategoria(null).size(), CategoriaOracleHome.getHome().countAllCategoria());
		assertEquals(1, CarreiraOracleHome.getHome().countAllCarreira());
		assertEquals("Docentes", GrupoFuncionarioOracleHome.getHome().findAllGruposFunc(order("CdGrupo", "ASC")).get(0).getDsGrupo());
		assertEquals(1, GrupoFuncionarioOracleHome.getHome().countAllGruposFunc());
		assertEquals("Reitoria", UnidadeOrganicaOracleHome.getHome().findAllUnidadeOrganica(null).get(0).getDsUnidOrg());
		assertEquals(2, UnidadeOrganicaOracleHome.getHome().countAllUnidadeOrganica());
	}

	@Test
	public void fotografiaDoFuncionarioEFotografiasPendentesDosAlunos() throws Exception {
		// Each read-back fills the same two-byte buffer.
		home.updateFotografia(400002, new ByteArrayInputStream(new byte[] {4, 5}));
		byte[] lida = new byte[2];
		home.findFotografia(400002).read(lida);
		assertArrayEquals(new byte[] {4, 5}, lida);
		// a stream in parts, whose available() tells only its first part: the whole photo is stored
		home.updateFotografia(400002, new SequenceInputStream(new ByteArrayInputStream(new byte[] {4}),
				new ByteArrayInputStream(new byte[] {6})));
		home.findFotografia(400002).read(lida);
		assertArrayEquals(new byte[] {4, 6}, lida);
		// 400001 has no photo, so the result is null.
		assertNull(home.findFotografia(400001));

		// A pending photo of a student (400021), read through the pending-photo count and list.
		exec("INSERT INTO SIGES.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (400021, 'Filipa Gonçalves')",
				"INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (4001, 400021, 400021)",
				"INSERT INTO SIGES.T_FOTOGRAFIAS (ID, ESTADO, DATA) VALUES (400021, 'P', TIMESTAMP '2026-11-03 10:15:00')");
		// The name filter ignores accents and case, so an unaccented lower-case surname finds the
		// accented one. The date filter, given as day-month-year, matches only the photo's own
		// day.
		assertEquals(1, home.countFotografiasPendentes("goncalves", null));
		assertEquals(0, home.countFotografiasPendentes("gomes", null));
		assertEquals(1, home.countFotografiasPendentes("goncalves", "03-11-2026"));
		assertEquals(0, home.countFotografiasPendentes("goncalves", "04-11-2026"));
		String[] pendente = home.findFotografiasPendentes("FILIPA", null, order("data", "DESC")).get(0);
		// Each pending entry is an array of code, full name, timestamp (day-month-year with time)
		// and origin "CSE".
		assertEquals(Arrays.asList("400021", "Filipa Gonçalves", "03-11-2026 10:15:00", "CSE"), Arrays.asList(pendente).subList(0, 4));
	}

	@Test
	public void vencimentoActualizadoNoFuncionarioENoIndividuo() throws Exception {
		// 400001 gets an IRS state and DESC_P_IRS 'S'; before any update its bank name is null.
		exec("INSERT INTO SIGES.T_TBENTBANC VALUES (4001, 'Banco CSP')", "INSERT INTO CSP.T_TBIRS VALUES (41, 'Casado, um titular')",
				"UPDATE CSP.T_FUNCIONARIOS SET CD_ESTADO_IRS = 41, DESC_P_IRS = 'S' WHERE CD_FUNCIONARIO = 400001");
		FuncionarioData v = home.findVencimento(400001);
		assertNull(v.getBancoNome());
		v.setCodFunc("400001");
		v.setBancoCod("4001");
		v.setNumConta("0001234");
		v.setNib("000700000000123456789");
		// The bank name is read back through the bank code, and the IRS flag 'S' as "Sim".
		home.updateVencimento(v);
		v = home.findVencimento(400001);
		assertEquals("Banco CSP", v.getBancoNome());
		assertEquals("0001234", v.getNumConta());
		assertEquals("000700000000123456789", v.getNib());
		assertEquals("Casado, um titular", v.getDescIrs());
		assertEquals("Sim", v.getDescSitIrs());

		v.setCodFunc("400001");
		// An empty bank code is stored as null.
		v.setBancoCod("");
		home.updateVencimento(v);
		assertNull(home.findVencimento(400001).getBancoCod());
	}
}
