/*
 * Drives the enrolment, class, evaluation, review-request, history, document and lookup-table
 * homes over the SIGES connection. Setup inserts one student, 910001 of course 9100, with two
 * disciplines, their plan rows, two enrolments and two classes, plus evaluation seasons, states
 * and view rows for a second student, 910002. Each test adds rows of its own under another student
 * number or school year, calls the homes and checks the results. The rows stay in place across
 * tests, so separate numbers and years keep the counts of one test apart from another's.
 */
package model.cse.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import model.SigesNetDataUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/** A student's enrolments, classes, evaluations and grade reviews (codes 91xx/9100/910001, school year 209091). */
public class EnrolmentTest {

	/**
	 * The school year most tests use; enrolments read it back formatted as "2090/2091".
	 */
	static final String LECT = "209091";

	/**
	 * Uses executeUpdate, so each statement must return no result set; the insert-with-select into
	 * the configuration table qualifies. The connection is closed in finally whatever fails.
	 */
	static void sql(String... statements) throws SQLException {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			Statement stat = conn.createStatement();
			for (String s : statements)
				stat.executeUpdate(s);
		} finally {
			conn.close();
		}
	}

	@BeforeClass
	public static void input() throws SQLException {
		// Plan 1 gives 91001 5 credits and 6 ECTS, and gives 91002 4 credits and 4.5 ECTS; plan 2
		// gives 91001 other values. The S1 enrolment stores no credits of its own, while the S2
		// one has grade 15, 2.5 credits and 3.5 ECTS, so the reads show which source wins. The
		// view rows belong to 910002 in 209192: one is graded 12 with state 91, the other is
		// ungraded.
		sql("insert into SIGES.T_INDIVIDUO(ID_INDIVIDUO, NM_COMPLETO) values (910001, 'Ana Sousa')",
				"insert into CSE.T_ALUNOS(CD_CURSO, CD_ALUNO, ID_INDIVIDUO) values (9100, 910001, 910001)",
				"insert into CSE.T_CURSOS(CD_CURSO, NM_CURSO, CD_PUBLICO) values (9100, 'Engenharia Civil', 'S')",
				"insert into CSE.T_TBDISCIP(CD_DISCIP, DS_DISCIP, CD_PUBLICO) values (91001, 'Estruturas I', 'S')",
				"insert into CSE.T_TBDISCIP(CD_DISCIP, DS_DISCIP, CD_PUBLICO) values (91002, 'Álgebra Linear', 'S')",
				"insert into CSE.T_TBTIPINS(CD_TIP_INS, DS_TIP_INS, CD_PUBLICO) values (91, 'Normal', 'S')",
				"insert into CSE.T_TBSTATUS(CD_STATUS, DS_STATUS, CD_PUBLICA) values (91, 'Inscrito', 'S')",
				"insert into CSE.T_PLANDISC(CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, NR_CREDITO, NR_CRE_EUR, NR_COEFICI) "
						+ "values (9100, 1, 0, 91001, 5, 6, 2), (9100, 1, 0, 91002, 4, 4.5, 1), (9100, 2, 0, 91001, 3, 3, 1)",
				"insert into CSE.T_INSCRI(CD_LECTIVO, CD_DURACAO, CD_CURSO, CD_ALUNO, CD_DISCIP, CD_TURMA_T, CD_TURMA_P, "
						+ "CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, CD_STATUS, CD_TIP_INS, NR_NOT_FIN, NR_CREDITO, NR_CRE_EUR) values "
						+ "('209091', 'S1', 9100, 910001, 91001, 'T1', 'P2', 9100, 1, 0, 91, 91, null, null, null), "
						+ "('209091', 'S2', 9100, 910001, 91002, 'T3', null, 9100, 1, 0, 91, 91, 15, 2.5, 3.5)",
				"insert into CSE.T_TURMA(CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, NR_MAX_ALU, NR_ALU_INS) values "
						+ "('209091', 'S1', 91001, 'T1', 30, 22), ('209091', 'S1', 91001, 'P2', 20, 18)",
				"insert into CSE.T_TBEPOAVA(CD_GRU_AVA, CD_AVALIA, DS_AVALIA) values (91, 1, 'Época normal'), (91, 2, 'Recurso')",
				"insert into WEB_CSE.T_TBEST_REVISAO(CD_ESTADO, DS_ESTADO) values (93, 'Pedido')",
				"insert into CSE.T_TBSTAEPO(CD_STA_EPO, DS_STA_EPO, CD_PUBLICA, INC_CONS_INSC) values (91, 'Aprovado', 'S', 'S')",
				"insert into CSE.V_VWAVALUNO(CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DISCIP, CD_DURACAO, CD_GRU_AVA, CD_AVALIA, "
						+ "NR_AVALIA, CD_STA_EPO) values ('209192', 9100, 910002, 91001, 'S1', 91, 1, 12, 91), "
						+ "('209192', 9100, 910002, 91002, 'S2', 91, 2, null, null)");
	}

	@Test
	public void aStudentsEnrolmentsClassesEvaluationAndReview() throws SQLException {
		// The two-argument lookup returns both enrolments, 91001 first.
		ArrayList<InscricaoData> inscricoes = InscricaoOracleHome.getHome().findAllInscricoesAluno(9100, 910001L);
		assertEquals(2, inscricoes.size());
		InscricaoData estruturas = inscricoes.get(0);
		assertEquals("Estruturas I (91001)", estruturas.getCdDiscipFmt());
		assertEquals("T1, P2", estruturas.getTurmas());
		// The S1 enrolment stores no credits, so the 5 comes from plan 1's row. The S2 enrolment's
		// own 3.5 ECTS wins over the plan's 4.5.
		assertEquals("5", estruturas.getNrCredito());
		assertEquals("3.5", inscricoes.get(1).getNrCreEur());
		assertEquals("Inscrito", estruturas.getCdStatusForm());
		assertEquals("2090/2091", estruturas.getCdLectivoFmt());
		assertEquals("Ana Sousa", estruturas.getNmAluno());

		// Of the S1 classes T1 and P2, only T1 matches the "T" argument, with its 22 enrolled.
		ArrayList<TurmaData> turmas = TurmaOracleHome.getHome().findByTurmaUnica(LECT, "S1", "T", null, null);
		assertEquals(1, turmas.size());
		assertEquals("T1", turmas.get(0).getCdTurma());
		assertEquals("22", turmas.get(0).getNrAluIns());

		AvaliacaoAlunoOracleHome avaliacoes = AvaliacaoAlunoOracleHome.getHome();
		// The classification update runs on a connection that the caller opens and must close.
		avaliacoes.insertAvaliacao(LECT, 910001L, 9100, 91, 1, 91001, "S1");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			avaliacoes.updateClassification(conn, LECT, 910001L, 9100, 91, 1, 91001L, "S1", 14.5f);
		} finally {
			conn.close();
		}
		AvaliacaoAlunoData avaliacao = avaliacoes.findAvaliacaoById(LECT, 9100, 910001L, 91001L, "S1", 91, 1);
		assertEquals("14.5", avaliacao.getNrAvalia());

		PedidosRevisaoOracleHome pedidos = PedidosRevisaoOracleHome.getHome();
		// The first request of the year becomes number 1 and is found by that number and year. Its
		// descriptions are joined from the student, discipline, season and state tables, and the
		// original grade reads back padded as "14.50".
		pedidos.insertPedidoRevisao(LECT, 910001L, 9100, "S1", 91, 1, 91001L, 14.5f, new Date(), "Falta uma alínea",
				93, 1, null, null, null, false);
		PedidosRevisaoData pedido = pedidos.findPedidoRevisao(1, LECT);
		assertEquals("Ana Sousa", pedido.getNmAluno());
		assertEquals("Estruturas I", pedido.getDsDisciplina());
		assertEquals("Época normal", pedido.getDsEpoca());
		assertEquals("Pedido", pedido.getDsEstado());
		assertEquals("14.50", pedido.getNrNotaOrgFMT().trim());
		assertNull(pedido.getDtIniAprec());
		// Once the evaluation is deleted, the lookup by its full key returns null.
		avaliacoes.deletetAvaliacao(LECT, 910001L, 9100, 91, 1, 91001, "S1");
		assertNull(avaliacoes.findAvaliacaoById(LECT, 9100, 910001L, 91001L, "S1", 91, 1));
	}

	@Test
	public void enrolmentFiltersByNamePeriodAndFinalGrade() throws SQLException {
		InscricaoOracleHome home = InscricaoOracleHome.getHome();
		// a longer name matches anywhere, accents ignored; one letter matches the start only
		assertEquals("91002", home.findAllInscricoesAluno(9100, 910001L, LECT, null, null, null, "alg", false, null)
				.get(0).getCdDiscip());
		// A single letter matches only the start of a name: "E" finds Estruturas I, and "L" finds
		// nothing although Álgebra Linear contains one.
		assertEquals(1, home.findAllInscricoesAluno(9100, 910001L, LECT, null, null, null, "E", false, null).size());
		assertEquals(0, home.findAllInscricoesAluno(9100, 910001L, LECT, null, null, null, "L", false, null).size());
		// With the boolean set, only 91002 remains, since it has final grade 15 and 91001 has
		// none. A period filter of S1 keeps only 91001.
		assertEquals("91002", home.findAllInscricoesAluno(9100, 910001L, LECT, null, null, null, null, true, null)
				.get(0).getCdDiscip());
		assertEquals("91001", home.findAllInscricoesAluno(9100, 910001L, LECT, "S1", null, null, null, false, null)
				.get(0).getCdDiscip());
	}

	@Test
	public void evaluationsKeyedCountedAndGradedOnly() throws SQLException {
		AvaliacaoAlunoOracleHome home = AvaliacaoAlunoOracleHome.getHome();
		// The map keys join year, period, course, student, discipline, season group and season
		// with dashes, as in the key read next.
		HashMap<String, AvaliacaoAlunoData> porChave = home.findAllAvaliacaoAluno(9100, 910002L, "209192");
		assertEquals(2, porChave.size());
		AvaliacaoAlunoData normal = porChave.get("209192-S1-9100-910002-91001-91-1");
		// The season and the season state come back as their descriptions.
		assertEquals("Época normal", normal.getCdGruAvaFmt());
		assertEquals("Aprovado", normal.getCdStaEpoFmt());
		// Discipline and period narrow the count to 1; passing null drops those filters and both
		// rows count.
		assertEquals(1, home.countAvaliacaoAluno(9100, 910002L, "209192", 91001L, "S1"));
		assertEquals(2, home.countAvaliacaoAluno(9100, 910002L, "209192", null, null));
		// The (String) cast picks this overload, which keeps only graded rows: the one with 12,
		// formatted to two decimals.
		ArrayList<AvaliacaoAlunoData> comNota = home.findAllAvaliacaoAluno(9100, 910002L, "209192", (String) null, null);
		assertEquals(1, comNota.size());
		assertEquals("12.00", comNota.get(0).getNrAvalia().trim());
	}

	@Test
	public void reviewRequestsNumberedPerYearRevisedAndExpired() throws SQLException {
		PedidosRevisaoOracleHome home = PedidosRevisaoOracleHome.getHome();
		// Two requests in 209293 and one in 209394: numbering restarts each year, giving 1, 2 and
		// 1.
		for (String lectivo : new String[] {"209293", "209293", "209394"})
			home.insertPedidoRevisao(lectivo, 910003L, 9100, "S1", 91, 1, 91001L, 9f, new Date(), "Rever", 93, 1, null,
					null, 9101, true);
		assertEquals("2", home.findPedidoRevisao(2, "209293").getNrPedido());
		assertEquals("1", home.findPedidoRevisao(1, "209394").getNrPedido());

		// Revises request 2 of 209293 to state 94 with grade 10.5 and an opinion; the -1 teacher
		// code reads back as null.
		home.updatePedidoRevisao(null, 2, "209293", 94, null, new Date(), 10.5f, "Revista", -1L);
		PedidosRevisaoData revisto = home.findPedidoRevisao(2, "209293");
		assertEquals("94", revisto.getCdEstado());
		assertEquals("10.50", revisto.getNrNotaRevFMT().trim());
		assertNull(revisto.getCdDocente());
		// Filtered by student 910003 with the boolean set, only the revised request comes back,
		// carrying its opinion.
		ArrayList<PedidosRevisaoData> alterados = home.findAllPedidosRevisao(null, null, null, null, null, null, null,
				910003L, null, true, null);
		assertEquals(1, alterados.size());
		assertEquals("Revista", alterados.get(0).getDsParecer());

		// requests still at state 93 whose appraisal began before tomorrow expire to 95
		home.updateExpiredRequests(93, 95, new Date(System.currentTimeMillis() + 86400000L));
		// Request 1 was still at 93 and expires to 95; request 2 had moved to 94 and stays there.
		assertEquals("95", home.findPedidoRevisao(1, "209293").getCdEstado());
		assertEquals("94", home.findPedidoRevisao(2, "209293").getCdEstado());
		// State 95 for 910003 counts 2: request 1 of 209293 and the one of 209394.
		assertEquals(Long.valueOf(2), home.countPedidosRevisao(null, null, null, null, null, 95, null, 910003L, null,
				null, null));
		// Deleting by the request's evaluation key removes the 209394 request.
		home.deletePedidoRevisao("209394", 910003L, 9100, "S1", 91, 1, 91001L);
		assertNull(home.findPedidoRevisao(1, "209394"));
		// no filter at all: every request
		assertEquals(Long.valueOf(home.findAllPedidosRevisao(null, null, null, null, null, null, null, null, null, null)
				.size()), home.countPedidosRevisao(null, null, null, null, null, null, null, null, null, null, null));
	}

	@Test
	public void ectsByPeriodLeaveOutWhatTheBranchRestricts() throws SQLException {
		// The insert runs only when the configuration table is empty, and the update then sets the
		// periods either way, so the row holds 'S1,' whether or not it existed before. Branch 0 of
		// plan 1 restricts enrolment type 92 and branch 1 restricts nothing. Each student has one
		// type-91 and one type-92 enrolment.
		sql("insert into SIA_OPTICO.T_CONFIG_SIA_OPTICO(PERIODOS_DISP) select 'S1,' from DUAL "
				+ "where not exists (select 1 from SIA_OPTICO.T_CONFIG_SIA_OPTICO)",
				"update SIA_OPTICO.T_CONFIG_SIA_OPTICO set PERIODOS_DISP = 'S1,'",
				"insert into CSE.T_RAMOS(CD_CURSO, CD_PLANO, CD_RAMO, TIP_INS_RESTRICAO) values (9100, 1, 0, '92'), (9100, 1, 1, null)",
				"insert into CSE.T_HISTALUN(CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO) values "
						+ "('209495', 9100, 910004, 1, 0), ('209495', 9100, 910005, 1, 1)",
				"insert into CSE.T_INSCRI(CD_LECTIVO, CD_DURACAO, CD_CURSO, CD_ALUNO, CD_DISCIP, CD_CUR_DIS, CD_PLA_DIS, "
						+ "CD_RAM_DIS, CD_STATUS, CD_TIP_INS) values ('209495', 'S1', 9100, 910004, 91001, 9100, 1, 0, 91, 91), "
						+ "('209495', 'S1', 9100, 910004, 91002, 9100, 1, 0, 91, 92), "
						+ "('209495', 'S1', 9100, 910005, 91001, 9100, 1, 0, 91, 91), "
						+ "('209495', 'S1', 9100, 910005, 91002, 9100, 1, 0, 91, 92)");
		// 910004 is in branch 0, so its type-92 enrolment in 91002 is left out; the 6 is plan 1's
		// ECTS for 91001.
		ArrayList<InscricaoData> restrito = InscricaoOracleHome.getHome().findECTSDefinitivosPorPeriodo(910004L, 9100, "209495");
		assertEquals(1, restrito.size());
		assertEquals("91001", restrito.get(0).getCdDiscip());
		assertEquals("6", restrito.get(0).getNrCreditosMaeModular());
		// The branch of 910005 has no restriction, so both of its enrolments count.
		assertEquals(2, InscricaoOracleHome.getHome().findECTSDefinitivosPorPeriodo(910005L, 9100, "209495").size());
		// the year's totals counted into the record: two enrolments, their plan credits and ECTS, none passed
		HistAlunoOracleHome.getHome().actualizaTotais(9100, 910005L);
		// The totals come from plan 1 because the enrolments store none: credits 5 + 4 = 9, ECTS 6
		// + 4.5 = 10.5, and none passed.
		HistAlunoData totais = HistAlunoOracleHome.getHome().findHistAlunoById("209495", 9100, 910005L);
		assertEquals("2 9 10.5 0", totais.getNrDisIns() + " " + totais.getNrCreIns() + " " + totais.getNrCreEurIns() + " "
				+ totais.getNrDisApr());
	}

	@Test
	public void yearsAttendedAndThePreviousRegistration() throws SQLException {
		// Two history years for 910006: the first with no year-of-course, the second with year 2.
		sql("insert into CSE.T_HISTALUN(CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_A_S_CUR) values ('208990', 9100, 910006, null), "
				+ "('209192', 9100, 910006, 2)");
		HistAlunoOracleHome home = HistAlunoOracleHome.getHome();
		// Two history rows mean two years attended.
		assertEquals(2, home.calcAnosFrequentados(9100, 910006L));
		assertEquals(3, home.calcDifAnosFrequentados(9100, 910006L)); // 2089 to 2091 (arithmetic on text)
		// The history before 209192 is 208990, whose empty year-of-course reads back as "1".
		HistAlunoData anterior = home.findPreviousHistorico("209192", 9100, 910006L);
		assertEquals("208990", anterior.getCdLectivo());
		assertEquals("1", anterior.getCdASCur());
		home.actualizaTotais(9100, 910006L); // one call a year, in one block
		// Neither year has enrolments for 910006, so both counts are 0.
		assertEquals("0 0", home.findHistAlunoById("208990", 9100, 910006L).getNrDisIns() + " "
				+ home.findHistAlunoById("209192", 9100, 910006L).getNrDisIns());
	}

	@Test
	public void aTeacherSeesOpenRequestsOfHisDisciplinesAndThoseAssignedToHim() throws SQLException {
		// Teacher 9102 teaches class T1 of 91001 in S1 of 209596; states 1 and 2 are added to the
		// review-state table.
		sql("insert into CSD.T_DOC_TURMA(CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_DOCENTE) "
				+ "values ('209596', 'S1', 91001, 'T1', 9102)",
				"insert into WEB_CSE.T_TBEST_REVISAO(CD_ESTADO, DS_ESTADO) values (1, 'Em avaliação'), (2, 'Rejeitado')");
		PedidosRevisaoOracleHome home = PedidosRevisaoOracleHome.getHome();
		// Four requests for 910007: A on 91001 at state 93, B on 91002 at 93 with no teacher, C on
		// 91002 assigned to 9102, and D on 91001 in the EM_AVALIACAO state.
		home.insertPedidoRevisao("209596", 910007L, 9100, "S1", 91, 1, 91001L, 8f, new Date(), "A", 93, 1, null, null, null, false);
		home.insertPedidoRevisao("209596", 910007L, 9100, "S1", 91, 1, 91002L, 8f, new Date(), "B", 93, 1, null, null, null, false);
		home.insertPedidoRevisao("209596", 910007L, 9100, "S1", 91, 2, 91002L, 8f, new Date(), "C", 93, 1, null, null, 9102, false);
		home.insertPedidoRevisao("209596", 910007L, 9100, "S1", 91, 2, 91001L, 8f, new Date(), "D",
				EstadosPedidoRevisaoData.EM_AVALIACAO, 1, null, null, null, false);
		// The teacher sees A through his class of 91001 and C because it is assigned to him. B is
		// neither, and D is left out by its state. Limited to 91002, the count is 1 (C).
		ArrayList<PedidosRevisaoData> vistos = home.findAllPedidosRevisaoByDocente(9102L, null, null, null, null, null, null, null);
		assertEquals(2, vistos.size());
		assertEquals("AC", vistos.get(0).getDsJustificacao() + vistos.get(1).getDsJustificacao());
		assertEquals(Long.valueOf(1), home.countPedidosRevisaoByDocente(9102L, null, null, null, null, 91002, null));

		String estados = "";
		// Although states 1 and 2 now exist, the teacher's list of states holds only 93.
		for (EstadosPedidoRevisaoData estado : EstadosPedidoRevisaoOracleHome.getHome().findAllDocente())
			estados += estado.getCdEstado() + " ";
		assertEquals("93 ", estados);
	}

	@Test
	public void aStudentsDocumentStoredAndReadWithOrWithoutItsContent() throws Exception {
		// The document is given as a stream; reading it back with content true returns it, and
		// with false the stream is null.
		DocumentosAlunoData doc = new DocumentosAlunoData();
		doc.setCdLectivo(LECT);
		doc.setCdCurso("9100");
		doc.setCdAluno("910001");
		doc.setIdDocumento("comprovativo");
		doc.setDocumento(new ByteArrayInputStream("PDF-1".getBytes("UTF-8")));
		DocumentosAlunoOracleHome home = DocumentosAlunoOracleHome.getHome();
		home.insertDocumentosAluno(doc);
		DocumentosAlunoData lido = home.findDocumentosAlunoById(LECT, 910001L, 9100, "comprovativo", true);
		byte[] bytes = new byte[5];
		lido.getDocumento().read(bytes);
		assertEquals("PDF-1", new String(bytes, "UTF-8"));
		assertNull(home.findDocumentosAlunoById(LECT, 910001L, 9100, "comprovativo", false).getDocumento());
		// replaced through the Oracle BLOB of a FOR UPDATE select, by a shorter one
		doc.setDocumento(new ByteArrayInputStream("PDF2".getBytes("UTF-8")));
		// The shorter "PDF2" replaces "PDF-1" with no leftover byte, as the full read through
		// available() shows.
		home.updateDocumentosAluno(doc);
		lido = home.findDocumentosAlunoById(LECT, 910001L, 9100, "comprovativo", true);
		bytes = new byte[lido.getDocumento().available()];
		lido.getDocumento().read(bytes);
		assertEquals("PDF2", new String(bytes, "UTF-8"));
		// a stream in parts tells only its first part's length by available(): all of it is stored, updated or inserted
		for (String id : new String[] {"comprovativo", "em partes"}) {
			// The existing id is updated and a new one inserted, both from a stream in two parts.
			doc.setIdDocumento(id);
			doc.setDocumento(new SequenceInputStream(new ByteArrayInputStream("PDF".getBytes("UTF-8")),
					new ByteArrayInputStream("-3".getBytes("UTF-8"))));
			if (id.equals("comprovativo"))
				home.updateDocumentosAluno(doc);
			else
				home.insertDocumentosAluno(doc);
			lido = home.findDocumentosAlunoById(LECT, 910001L, 9100, id, true);
			bytes = new byte[lido.getDocumento().available()];
			lido.getDocumento().read(bytes);
			assertEquals("PDF-3", new String(bytes, "UTF-8"));
		}
		// a row without a document reads as none
		sql("insert into CSE.T_DOC_ALUNO(CD_LECTIVO, CD_CURSO, CD_ALUNO, ID_DOCUMENTO) values ('" + LECT + "', 9100, 910001, 'vazio')");
		// A row with no document set reads back as a null stream, even when content is asked for.
		assertNull(home.findDocumentosAlunoById(LECT, 910001L, 9100, "vazio", true).getDocumento());
	}

	@Test
	public void onlyPublishedSeasonsAndStatesWhenAsked() throws SQLException {
		// Season 92/2, season state 92 and enrolment status 92 are unpublished ('N'). 910008 has
		// evaluations in both season 92/1 and season 92/2.
		sql("insert into CSE.T_TBEPOAVA(CD_GRU_AVA, CD_AVALIA, DS_AVALIA, CD_PUBLICA) values (92, 1, 'Normal', 'S'), "
				+ "(92, 2, 'Interna', 'N')",
				"insert into CSE.V_VWAVALUNO(CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DISCIP, CD_DURACAO, CD_GRU_AVA, CD_AVALIA) "
						+ "values ('209697', 9100, 910008, 91001, 'S1', 92, 1), ('209697', 9100, 910008, 91002, 'S1', 92, 2)",
				"insert into CSE.T_TBSTAEPO(CD_STA_EPO, DS_STA_EPO, CD_PUBLICA) values (92, 'Oculto', 'N')",
				"insert into CSE.T_TBSTATUS(CD_STATUS, DS_STATUS, CD_PUBLICA) values (92, 'Interno', 'N')");
		// Only the published season comes back for 910008 in S1.
		ArrayList<EpocaAvaliacaoData> epocas = EpocaAvaliacaoOracleHome.getHome().findByCursoAndAluno(9100, 910008L, "209697", "S1");
		assertEquals(1, epocas.size());
		assertEquals("Normal", epocas.get(0).getCdGruAvaForm());
		String publicos = "", todos = "";
		// With "S" the unpublished state 92 is left out; with null it is included.
		for (StatusEpocaData s : StatusEpocaOracleHome.getHome().findAllStatusEpoca("S"))
			publicos += s.getCdStatusEpo() + " ";
		for (StatusEpocaData s : StatusEpocaOracleHome.getHome().findAllStatusEpoca(null))
			todos += s.getCdStatusEpo() + " ";
		assertFalse(publicos.contains("92 "));
		assertTrue(todos.contains("92 "));
		for (StatusInscricaoData s : StatusInscricaoOracleHome.getHome().findAllStatusInscricao("S"))
			assertFalse("92".equals(s.getCdStatus()));
		// The description lookup ignores case: "INTERNO" finds "Interno".
		assertEquals("Interno", StatusInscricaoOracleHome.getHome().findStatusInscricaoByDescricao("INTERNO").getDsStatus());
	}

	@Test
	public void classesWithPlacesForTheStudentsTypeAndTheYearsPeriods() throws SQLException {
		// T1 is full, T3's places are for type 95 only, T4 is closed; the student is of type 95 in S1
		sql("insert into CSE.T_TURMA(CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, ORD_TURMA, ESTADO) values ('209091', 'S1', "
				+ "91009, 'T1', 1, 'S'), ('209091', 'S1', 91009, 'T2', 2, 'S'), ('209091', 'S1', 91009, 'T3', 3, 'S'), "
				+ "('209091', 'S1', 91009, 'T4', 4, 'N')",
				"insert into CSE.T_TURVAGAS values ('209091', 'S1', 91009, 'T1', 1, 30, 30), ('209091', 'S1', 91009, 'T2', 1, 30, 5), "
						+ "('209091', 'S1', 91009, 'T3', 95, 10, 0), ('209091', 'S1', 91009, 'T4', 1, 30, 0)",
				"insert into CSE.T_TIPALUNO(CD_LECTIVO, CD_DURACAO, CD_CURSO, CD_ALUNO, CD_TIP_ALU, DT_INI_TIP, DT_FIM_TIP) values "
						+ "('209091', 'S1', 9100, 910001, 95, date '2090-10-01', date '2091-01-31')",
				"insert into CSE.T_TBTIPALU(CD_TIP_ALU, DS_TIP_ALU) values (95, 'Trabalhador-estudante')",
				"insert into CSE.T_HIST_PERIODOS values ('209091', 9100, 910001, 'S2'), ('209091', 9100, 910001, 'S1')");
		// Of the four classes only T2, which has free places, and T3, reserved for the student's
		// type 95, come back, in class order.
		ArrayList<TurmaData> turmas = TurmaOracleHome.getHome().findTurmasVagasDisciplina(LECT, "S1", 91009L, "N", "N", "0", 9100,
				910001L, "S", "N", "N", "S", "N", "N", "N", "T", "T", null, null, null, 1, 1, "A");
		assertEquals(2, turmas.size());
		assertEquals("T2", turmas.get(0).getCdTurma());
		assertEquals("T3", turmas.get(1).getCdTurma());
		// Dates come back formatted as day-month-year.
		TipoAlunoData tipo = TipoAlunoOracleHome.getHome().findTipoAluno(LECT, "S1", 9100, 910001L).get(0);
		assertEquals("Trabalhador-estudante 01-10-2090", tipo.getDsTipAlu() + " " + tipo.getDtInicioTipo());
		assertEquals("31-01-2091", TipoAlunoOracleHome.getHome().findTipoAlunoById(LECT, 9100, 910001L, "S1", 95).getDtFimTipo());
		// The periods come back with S1 first, although S2 was inserted first.
		ArrayList<PeriodoData> periodos = PeriodoOracleHome.getHome().findByCursoAndAlunoAndLectivo(9100, 910001L, LECT);
		assertEquals(2, periodos.size());
		assertEquals("S1", periodos.get(0).getCdDuracao());
	}
}
