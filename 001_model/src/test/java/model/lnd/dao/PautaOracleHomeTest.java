/*
 * Checks PautaOracleHome and AlunoPautaOracleHome against grade-sheet data the class setup writes
 * for year 207071 and subject 7101. The pauta helper creates four sheets: 7001 (S1, class T1,
 * course 7001), 7002 (annual, no class or course), 7003 (available only from tomorrow) and 7004
 * (teacher 7202). The aluno helper puts students 700001-700003 on sheet 7001 and 700004 on 7002.
 * Tests list sheets and students, filter print lists, and enter and clear grades, reading rows
 * back through sql. All tests share this data, and some change it.
 */
package model.lnd.dao;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.cse.dao.LocalExameData;
import model.cse.dao.LocalExameOracleHome;
import model.lnd.AlunoPautasData;
import model.lnd.PautaData;

import org.junit.BeforeClass;
import org.junit.Test;
import util.sql.OracleOrderByClause;

/** Grade sheets on the Oracle stand-in; course 7001, sheets 7001-7004, students 700001-700004, teachers 7201-7202, states 741-752. */
public class PautaOracleHomeTest {

	private static final PautaOracleHome pautas = PautaOracleHome.getHome();

	private static final AlunoPautaOracleHome alunos = AlunoPautaOracleHome.getHome();

	/**
	 * Runs each statement on one Statement. For each statement that yields rows, it keeps the
	 * first row's first three columns joined by |, or null when there is no row. It returns the
	 * value from the last query and closes the connection in finally. Queries must select at least
	 * three columns.
	 */
	static String sql(String... statements) throws SQLException {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			Statement stat = conn.createStatement();
			String last = null;
			for (String s : statements)
				if (stat.execute(s)) {
					ResultSet res = stat.getResultSet();
					last = res.next() ? res.getString(1) + "|" + res.getString(2) + "|" + res.getString(3) : null;
				}
			return last;
		} finally {
			conn.close();
		}
	}

	/**
	 * Inserts a person, a student, an enrolment in classes T1 and P2, and an evaluation row. It
	 * then adds a sheet row with the given grade and state, status 751, grade date 2071-01-20 and
	 * import flag S.
	 */
	private static void aluno(int pauta, String duracao, int nr, String nome, String nota, int staEpo) throws SQLException {
		// Key shared by the enrolment, evaluation and sheet rows: year, duration, subject 7101,
		// course 7001 and student.
		String chave = "'207071', '" + duracao + "', 7101, 7001, " + nr;
		sql("insert into SIGES.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) values (" + nr + ", '" + nome + "')",
				"insert into CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) values (7001, " + nr + ", " + nr + ")",
				"insert into CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_TURMA_T, CD_TURMA_P)"
						+ " values (" + chave + ", 'T1', 'P2')",
				"insert into CSE.V_VWAVALUNO (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_GRU_AVA, CD_AVALIA, NIA)"
						+ " values (" + chave + ", 71, 1, " + (nr - 700000) + ")",
				"insert into LND.T_ALUNOS_PAUTAS (CD_PAUTA, CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_GRU_AVA,"
						+ " CD_AVALIA, CD_STA_EPO, CD_STATUS, NR_NOTA, DT_NOTA, CD_IMPORTAR_ALUNO) values (" + pauta + ", "
						+ chave + ", 71, 1, " + staEpo + ", 751, " + nota + ", date '2071-01-20', 'S')");
	}

	/**
	 * turma and curso are SQL literals, so "null" stores no class or course; disponivel is
	 * appended to sysdate, so "- 1" makes the sheet available from yesterday and "+ 1" from
	 * tomorrow.
	 */
	private static void pauta(int pauta, String duracao, String turma, String curso, int docente, String disponivel)
			throws SQLException {
		sql("insert into LND.T_PAUTAS (CD_PAUTA, CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_CURSO, CD_GRU_AVA,"
				+ " CD_AVALIA, CD_DOCENTE, CD_LANCADA, DT_DISPONIVEL) values (" + pauta + ", '207071', '" + duracao + "', 7101, "
				+ turma + ", " + curso + ", 71, 1, " + docente + ", 'N', sysdate " + disponivel + ")");
	}

	@BeforeClass
	public static void input() throws SQLException {
		// Function 7301 grants grade access and 7302 does not, and state 742 is unpublished. The
		// config sets print minimum 9.5 and warning state 743. Student 700001 gets a student type
		// and exam place 7401.
		sql("insert into CSE.T_CURSOS (CD_CURSO, NM_CURSO) values (7001, 'Matemática')",
				"insert into CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP, CD_PUBLICO) values (7101, 'Álgebra', 'S')",
				"insert into CSE.T_TURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_CURSO) values "
						+ "('207071', 'S1', 7101, 'T1', 7001), ('207071', 'A', 7101, 'T1', 7001)",
				"insert into CSD.T_TBFUNCAO_DOC (CD_FUNCAO_DOC, CD_ACESSO_LND) values (7301, 'S'), (7302, 'N')",
				"insert into CSD.T_DOC_TURMA (CD_DOCENTE, CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_FUNCAO_DOC) values "
						+ "(7201, '207071', 'S1', 7101, 'T1', 7301), (7201, '207071', 'A', 7101, 'T1', 7301), "
						+ "(7202, '207071', 'S1', 7101, 'T1', 7302)",
				"insert into CSE.T_TBEPOAVA (CD_GRU_AVA, CD_AVALIA, DS_AVALIA, CD_PUBLICA, CD_MELHORIA) values "
						+ "(71, 1, 'Época Normal', 'S', 'N')",
				"insert into CSE.T_TBSTAEPO (CD_STA_EPO, DS_STA_EPO, CD_PUBLICA) values (741, 'Avaliado', 'S'), "
						+ "(742, 'Em revisão', 'N'), (743, 'Faltou', 'S')",
				"insert into CSE.T_TBSTATUS (CD_STATUS, DS_STATUS, CD_PUBLICA) values (751, 'Definitiva', 'S'), "
						+ "(752, 'Provisória', 'S')",
				"insert into CSE.T_TBTIPALU (CD_TIP_ALU, DS_TIP_ALU) values (761, 'Trabalhador-Estudante')",
				"insert into CSE.T_TIPALUNO (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_TIP_ALU) values ('207071', 7001, 700001, 761)",
				"insert into LND.T_CONFIG_LND (MOSTRAR_TIPO_ALUNO, NOTA_MINIMA_IMPRESSAO, STA_EPO_AVISO) values ('S', 9.5, 743)",
				"insert into CSE.T_TBLOCALEXAME (CD_LOCAL, DS_LOCAL, CD_PAIS) values (7401, 'Anfiteatro A', 7501)",
				"insert into CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_LOCAL) values ('207071', 7001, 700001, 7401)",
				"insert into SIGES.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) values (7201, 'Rui Teles')",
				"insert into CSP.T_FUNCIONARIOS (CD_FUNCIONARIO, ID_INDIVIDUO) values (7201, 7201)");
		pauta(7001, "S1", "'T1'", "7001", 7201, "- 1");
		pauta(7002, "A", "null", "null", 7201, "- 1");
		pauta(7003, "S1", "'T1'", "null", 7201, "+ 1");
		pauta(7004, "S1", "'T1'", "7001", 7202, "- 1");
		aluno(7001, "S1", 700001, "Ana Maria Sousa Lopes", "15", 741);
		aluno(7001, "S1", 700002, "Bruno Dias", "8", 741);
		// Carla's state 742 is unpublished, which keeps her out of the published and print lists.
		aluno(7001, "S1", 700003, "Carla Reis", "12", 742);
		aluno(7002, "A", 700004, "Diogo Faria", "11", 741);
	}

	@Test
	public void teacherFindsSheetAndItsStudentsGradesAndEntersAGrade() throws SQLException {
		// Asking for duration A finds only the annual sheet 7002.
		ArrayList<PautaData> discip = pautas.findPautaByDocente("7201", "207071", "A", null, null);
		assertEquals(1, discip.size());
		assertEquals("Álgebra", discip.get(0).getDescDiscip());

		OracleOrderByClause porNome = new OracleOrderByClause(1);
		porNome.addProperty("NmAlunoInt", "ASC");
		// The S filter returns Ana and Bruno but not Carla, and sorting by NmAlunoInt puts Ana
		// first.
		ArrayList<AlunoPautasData> notas = alunos.findAlunoPauta("7001", "S", porNome);
		assertEquals(2, notas.size());
		AlunoPautasData ana = notas.get(0);
		// The shown name keeps the first and last of Ana Maria Sousa Lopes, and the class string
		// joins T1 and P2 as "T1 ,P2".
		assertEquals("Ana Lopes", ana.getNmAlunoInt());
		assertEquals("15", ana.getNumNota());
		assertEquals("20-01-2071", ana.getDtNota());
		assertEquals("T1 ,P2", ana.getTurma());
		assertEquals("Época Normal", ana.getDescGruAva());
		assertEquals("Avaliado", ana.getDescStaEpo());
		assertEquals("Definitiva", ana.getDescStatus());
		assertEquals("Trabalhador-Estudante", ana.getDescTipoAlu());
		assertEquals("Bruno Dias", notas.get(1).getNmAlunoInt());

		// Launchability turns false once Bruno's grade is rewritten with state 743 and status 752.
		assertTrue(pautas.podeLancarPauta(7001));
		// Arguments run: sheet, year, duration, subject, evaluation group, evaluation, course,
		// student, grade, date as dd-MM-yyyy, state, status.
		alunos.updateAvaliacao("7001", "207071", "S1", "7101", "71", "1", "7001", "700002", "9.5", "21-01-2071", "743",
				"752");
		assertFalse(pautas.podeLancarPauta(7001));
		assertEquals("Anfiteatro A", pautas.findDescLocalExame(7401));
		// The exam place comes from the student's T_HISTALUN row, 7401, with country 7501 from
		// T_TBLOCALEXAME.
		LocalExameData local = LocalExameOracleHome.getHome().findByAluno("207071", 7001, 700001L);
		assertEquals("7401 7501", local.getCdLocal() + " " + local.getCdPais());
		assertEquals("Álgebra Rui Teles", pautas.findPautaByID("7001").getDescDiscip() + " " + pautas.findPautaByID("7001").getNmDocente());
		ArrayList<PautaData> epocas = pautas.findPautaByDocenteDiscipTurma("7201", "207071", "S1", "7101", "T1", "7001", null);
		// No inscription-group description exists for this sheet, so that part reads null.
		assertEquals("Época Normal|null", epocas.get(0).getDescGruAva() + "|" + epocas.get(0).getDescInsGruAva());
		AlunoPautasData bruno = alunos.findAlunoByID("7001", "207071", "S1", "7101", "71", "1", "7001", "700002", "N");
		assertEquals("9.5", bruno.getNumNota());
		assertEquals("21-01-2071", bruno.getDtNota());
		assertEquals("Faltou", bruno.getDescStaEpo());
		assertEquals("Provisória", bruno.getDescStatus());
		// The config's warning state 743 resolves to its description.
		assertEquals("Faltou", ConfiguracaoOracleHome.getHome().findConfiguracao().getDsStaEpoAviso());
	}

	@Test
	public void nonAnnualDurationAlsoListsAnnualSheetsAndLaunchedFilterFollowsLaunch() throws SQLException {
		// Duration S1 also lists the annual sheet: 7001 first, then 7002. 7003, available only
		// from tomorrow, is not listed, and 7004 belongs to another teacher.
		ArrayList<PautaData> turmas = pautas.findPautaByDocenteDiscip("7201", "207071", "S1", "7101", null);
		assertEquals(2, turmas.size());
		assertEquals("S1|T1|7001|Matemática", row(turmas.get(0)));
		assertEquals("A|Todas|Todos|Todos", row(turmas.get(1)));
		// Duration A does not bring in the semester sheets.
		assertEquals(1, pautas.findPautaByDocenteDiscip("7201", "207071", "A", "7101", null).size());

		// The launched filter S finds nothing until sheet 7002 is launched.
		assertEquals(0, pautas.findPautaByDocenteDiscip("7201", "207071", "S1", "7101", "S").size());
		pautas.updateLancarPauta("7002");
		assertEquals("A|Todas|Todos|Todos", row(pautas.findPautaByDocenteDiscip("7201", "207071", "S1", "7101", "S").get(0)));
	}

	private static String row(PautaData p) {
		return p.getCodDuracao() + "|" + p.getCodTurma() + "|" + p.getCodCursoPauta() + "|" + p.getDescCursoPauta();
	}

	@Test
	public void sheetsOfTeachersWithoutGradeAccessAreNotListed() throws SQLException {
		// Teacher 7202's function 7302 has CD_ACESSO_LND 'N', so sheet 7004 is not listed.
		assertTrue(pautas.findPautaByDocente("7202", "207071", "S1", null, null).isEmpty());
	}

	@Test
	public void studentsWithUnpublishedStateOrUnderTheMinimumGradeAreLeftOut() throws SQLException {
		// An empty minimum grade drops no one by grade, so only Carla's unpublished state removes
		// her.
		assertEquals(2, alunos.findAlunoPautaImpressao("7001", "N", "", null).size());
		// With minimum 10 only Ana's 15 remains; Bruno's grade is 8, or 9.5 if the grade-entry
		// test ran first, and both are below.
		ArrayList<AlunoPautasData> impressao = alunos.findAlunoPautaImpressao("7001", "N", "10", null);
		assertEquals(1, impressao.size());
		assertEquals("Ana Maria Sousa Lopes", impressao.get(0).getNmAlunoInt());
	}

	@Test
	public void emptyGradeBadDateAndNoStatusClearGradeAndDateAndKeepStatus() throws SQLException {
		// Shared tail of the queries below: the row of student 700004 on sheet 7002.
		String where = " from LND.T_ALUNOS_PAUTAS where CD_PAUTA = 7002 and CD_ALUNO = 700004";
		// An empty grade, the impossible date 31-02-2071 and a null status.
		alunos.updateAvaliacao("7002", "207071", "A", "7101", "71", "1", "7001", "700004", "", "31-02-2071", "743", null);
		// Grade and date are cleared, and the status keeps 751.
		assertEquals("null|null|751", sql("select NR_NOTA, DT_NOTA, CD_STATUS" + where));
		alunos.updateInicializarAvaliacao("7002", "207071", "A", "7101", "71", "1", "7001", "700004");
		// The literal null fills the third column that sql reads; initializing sets the import
		// flag to N and leaves state 743 from the previous update.
		assertEquals("N|743|null", sql("select CD_IMPORTAR_ALUNO, CD_STA_EPO, null" + where));
	}
}
