/*
 * Exercises CandidatoHome's lookups, contact update, group filtering and photo storage against
 * rows the @BeforeClass fixture inserts once before all tests. The fixture builds lookup tables,
 * two individuals and three candidate rows keyed by school year and candidate number, and each
 * test reads them back through the shared home. Tests share one database state: one test adds a
 * third individual, another rewrites the contacts of 4025/40002, and the photo test writes and
 * then deletes a pending photo of 4025/40001.
 */
package model.css.dao;

import static model.csd.dao.CsdRows.exec;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;

public class CandidatoTest {

	/**
	 * One home from the static factory serves every test, so its queries see every row any test
	 * has inserted.
	 */
	private static final CandidatoHome home = CandidatoOracleHome.getHome();

	@BeforeClass
	public static void input() throws Exception {
		// Lookup rows go in before the individuals and candidates that refer to them. Individual
		// 400012 reuses 400011's email, so both people, and all three candidate rows, match a
		// search by that address. Candidate 40002 has situation 42, which no T_TBSITUACAO row
		// describes, and candidate 40001 exists in years 4025 and 4026 for different individuals.
		exec("INSERT INTO SIGES.T_TBNACIONA (CD_NACIONA, DS_NACIONA) VALUES (4001, 'Cabo-verdiana')",
				"INSERT INTO SIGES.T_TBARQBI (CD_ARQ_BI, DS_ARQ_BI) VALUES (41, 'Praia')",
				"INSERT INTO SIGES.T_TBPOSTAIS (CD_POSTAL, CD_SUBCOD, DS_POSTAL) VALUES ('4000', '041', 'Porto')",
				"INSERT INTO SIGES.T_INDIVIDUO (ID_INDIVIDUO, NOME, SEXO, IDENTIFICACAO, CD_ARQ_ID, CD_NACIONA, DT_NASCIMENTO, DS_MORADA, CD_POSTAL, CD_SUBPOS, EMAIL)"
						+ " VALUES (400011, 'Diana Lopes', 'F', '40001111', 41, 4001, DATE '2007-03-09', 'Rua do Almada 10 3 Esq', 4000, 41, 'diana@css.pt')",
				"INSERT INTO SIGES.T_INDIVIDUO (ID_INDIVIDUO, NOME, SEXO, EMAIL) VALUES (400012, 'Eduardo Reis', 'M', 'diana@css.pt')",
				"INSERT INTO CSS.T_TBACESSO VALUES (41, 'Concurso nacional')", "INSERT INTO CSS.T_TBSITUACAO VALUES (41, 'Colocado')",
				"INSERT INTO CSS.T_CANDIDATOS (CD_LECTIVO, CD_CANDIDATO, ID_INDIVIDUO, CD_SITUACAO, CD_COND_ACESSO, DT_CANDIDATURA, INSC_CURSO_ATRIB)"
						+ " VALUES ('4025', 40001, 400011, 41, 41, DATE '2025-07-21', 'S')",
				"INSERT INTO CSS.T_CANDIDATOS (CD_LECTIVO, CD_CANDIDATO, ID_INDIVIDUO, CD_SITUACAO) VALUES ('4025', 40002, 400012, 42)",
				"INSERT INTO CSS.T_CANDIDATOS (CD_LECTIVO, CD_CANDIDATO, ID_INDIVIDUO, CD_SITUACAO) VALUES ('4026', 40001, 400012, 41)");
	}

	@Test
	public void candidatoComDadosPessoaisEContactos() throws Exception {
		// The getters return display forms: sex 'F' reads as 'Feminino', and codes 41 and 4001
		// read as their descriptions.
		CandidatoData diana = home.findDadosPessoais("4025", 40001L);
		assertEquals("Diana Lopes", diana.getNmCandidato());
		assertEquals("400011", diana.getIdIndividuo());
		assertEquals("Feminino", diana.getCdSexoForm());
		assertEquals("Praia", diana.getCdArqBiForm());
		assertEquals("Cabo-verdiana", diana.getCdNacionaForm());
		// The stored date 2007-03-09 comes back as day-month-year text.
		assertEquals("09-03-2007", diana.getDtNascimento());
		assertEquals("40001", home.findDadosPessoaisByNrBI("40001111").getCdCandidato());
		assertEquals("Eduardo Reis", home.findDadosPessoaisByIdIndividuo(400012L).getNmCandidato());
		// another candidate of the same name is another person
		exec("INSERT INTO SIGES.T_INDIVIDUO (ID_INDIVIDUO, NOME, IDENTIFICACAO) VALUES (400013, 'Diana Lopes', '40001113')",
				"INSERT INTO CSS.T_CANDIDATOS (CD_LECTIVO, CD_CANDIDATO, ID_INDIVIDUO) VALUES ('4024', 40003, 400013)");
		// Both lookups must return 40003, the row of 400013, and not 40001, the other 'Diana
		// Lopes', so neither lookup can resolve by name alone.
		assertEquals("40003", home.findDadosPessoaisByIdIndividuo(400013L).getCdCandidato());
		assertEquals("40003", home.findDadosPessoaisByNrBI("40001113").getCdCandidato());

		CandidatoData contactos = home.findContactos("4025", 40001L);
		// The individual's postal code 4000 with subcode 41 resolves to the description of the
		// fixture's postal row.
		assertEquals("Porto", contactos.getCdPostalForm());
		// Three rows: 4025/40001 of 400011, plus 4025/40002 and 4026/40001 of 400012, which shares
		// the address.
		assertEquals(3, home.getCandidatosByMail("diana@css.pt").size());

		CandidatoData situacao = home.findSituacaoCandidatura("4025", 40001L);
		assertEquals("21-07-2025", situacao.getDtCandidatura());
		assertEquals("Concurso nacional", situacao.getCdAcessoForm());
		assertEquals("Colocado", situacao.getCdSituacaoForm());
		// INSC_CURSO_ATRIB 'S' shows as 'Sim'; no work code was inserted, so its form is null.
		assertEquals("Sim", situacao.getCdFlagInsFrom());
		assertNull(situacao.getCdTrabalhoForm());
	}

	@Test
	public void contactosActualizadosComCodigosPostaisInvalidosANulo() throws Exception {
		// Candidate 4025/40002 starts with no address, phone or postal data.
		CandidatoData c = home.findContactos("4025", 40002L);
		c.setCdLectivo("4025");
		c.setCdCandidato("40002");
		c.setDsMorada("Largo 1");
		c.setNrTelemovel("934000000");
		c.setCdPostal("4000");
		// 'x' is not a valid subcode; the assertions below show it stored as null while postal
		// code 4000 is kept.
		c.setCdSubPos("x");
		home.updateContactos(c);
		c = home.findContactos("4025", 40002L);
		assertEquals("Largo 1", c.getDsMorada());
		assertEquals("934000000", c.getNrTelemovel());
		assertEquals("4000", c.getCdPostal());
		assertNull(c.getCdSubPos());
		// With no subcode, the postal description resolves to null as well.
		assertNull(c.getCdPostalForm());
	}

	/**
	 * Reduces rows to 'year/candidate' strings so a result list compares, in order, with a plain
	 * list.
	 */
	private static List<String> candidatos(List<CandidatoData> rows) {
		List<String> res = new ArrayList<String>();
		for (CandidatoData row : rows)
			res.add(row.getCdLectivo() + "/" + row.getCdCandidato());
		return res;
	}

	/**
	 * Puts every item into one group named 'g', the map shape processCandidatos takes as its
	 * criteria.
	 */
	private static HashMap<String, HashSet<DynamicItemInfo>> grupos(DynamicItemInfo... items) {
		HashMap<String, HashSet<DynamicItemInfo>> res = new HashMap<String, HashSet<DynamicItemInfo>>();
		res.put("g", new HashSet<DynamicItemInfo>(Arrays.asList(items)));
		return res;
	}

	@Test
	public void processCandidatosPorAnoESituacao() throws Exception {
		// Item 19 with '4025' selects that year's candidates; item 20 with '41' keeps those in
		// situation 41.
		DynamicItemInfo ano = new DynamicItemInfo(19, "4025", null);
		DynamicItemInfo situacao = new DynamicItemInfo(20, "41", null);
		// Year 4025 alone matches both 40001 and 40002.
		assertEquals(2, home.processCandidatos(null, null, grupos(ano)).size());
		// Adding situation 41 drops 40002, whose situation is 42, so the items of one group must
		// all hold.
		assertEquals(Arrays.asList("4025/40001"), candidatos(home.processCandidatos(null, null, grupos(ano, situacao))));
		// A non-null year and number narrow the search to that one candidate, here 4026/40001 in
		// situation 41.
		assertEquals(Arrays.asList("4026/40001"), candidatos(home.processCandidatos("4026", 40001L, grupos(situacao))));
		// 4025/40002 is in situation 42, so nothing matches.
		assertEquals(0, home.processCandidatos("4025", 40002L, grupos(situacao)).size());
		// An item of type 10 with value '1' matches none of the fixture's candidates.
		assertEquals(0, home.processCandidatos(null, null, grupos(new DynamicItemInfo(10, "1", null))).size());
	}

	@Test
	public void fotografiaPendenteGuardadaLidaEApagada() throws Exception {
		byte[] foto = {1, 2, 3};
		// The true flag addresses the pending photo, which hasPendingFotografia then reports as
		// 'P'.
		home.updateFotografia("4025", 40001L, new ByteArrayInputStream(foto), true);
		assertEquals("P", home.hasPendingFotografia("4025", 40001L));
		InputStream lida = home.findFotografia("4025", 40001L, true);
		byte[] bytes = new byte[3];
		// The buffer is sized to the stored photo's three bytes.
		lida.read(bytes);
		assertArrayEquals(foto, bytes);
		// a stream in parts, whose available() tells only its first part: the whole photo is stored
		home.updateFotografia("4025", 40001L, new SequenceInputStream(new ByteArrayInputStream(new byte[] {3}),
				new ByteArrayInputStream(new byte[] {2, 1})), true);
		// Reuses the three-byte buffer; all three bytes must come back, the second part included.
		home.findFotografia("4025", 40001L, true).read(bytes);
		assertArrayEquals(new byte[] {3, 2, 1}, bytes);
		// Only a pending photo was written, so reading the non-pending one gives null.
		assertNull(home.findFotografia("4025", 40001L, false));

		home.deleteFotografiaPendente("4025", 40001L);
		// After deletion, both the pending flag and the pending photo read as null.
		assertNull(home.hasPendingFotografia("4025", 40001L));
		assertNull(home.findFotografia("4025", 40001L, true));
	}
}
