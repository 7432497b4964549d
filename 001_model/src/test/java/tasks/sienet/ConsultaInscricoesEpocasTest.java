/*
 * Runs the ConsultaInscricoesEpocas task for course 9713 and checks the XML answer and the printed
 * receipt. The data test inserts reference rows, one pending exam enrolment for 971213 and one
 * validated enrolment for 971314. consulta closes every other year's open enrolment period around
 * the call, tarefa drives the task, and xpath reads the answer. The second test checks which
 * exception the task throws for an empty student code and for a student with no rows.
 */
package tasks.sienet;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.xml.xpath.XPathFactory;

import model.SigesNetDataUtil;

import org.junit.Test;

import controller.exceptions.TaskException;

import tasks.DIFContext;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.SigesNetSessionKeys;
import tasks.taskexceptions.InvalidSigesUserException;

/** Exam enrolments by season; course 9713, student 97130011, years 971213-971314, period Q7, season 971-3, disciplines 971301-2. */
public class ConsultaInscricoesEpocasTest {

	/**
	 * Runs the statements in order. A statement with no result set is passed over, while the first
	 * query that has a row returns its first column at once, so any later statements are not run.
	 * Returns null when no query yields a row.
	 */
	private static Object sql(String... statements) throws SQLException {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			Statement stat = conn.createStatement();
			for (String s : statements)
				if (!stat.execute(s))
					continue;
				else if (stat.getResultSet().next())
					return stat.getResultSet().getObject(1);
			return null;
		} finally {
			conn.close();
		}
	}

	/** Runs the task with the other areas' open enrolment periods set aside for the while (CD_INSCRICAO 's'). */
	private static DIFContext consulta(String cdAluno) throws SQLException {
		// Lowering the flag to 's' hides the other years' open periods from the task, so only
		// 971314 can be the current year. The finally block turns every 's' back to 'S', even when
		// the task throws.
		sql("update CSE.T_TBPERIODOLECTIVO set CD_INSCRICAO = 's' where CD_INSCRICAO = 'S' and CD_LECTIVO <> '971314'");
		try {
			return tarefa(cdAluno);
		} finally {
			sql("update CSE.T_TBPERIODOLECTIVO set CD_INSCRICAO = 'S' where CD_INSCRICAO = 's'");
		}
	}

	/**
	 * Calls the task's steps in order: init and run must both report true, while validator's
	 * outcome is not checked.
	 */
	private static DIFContext tarefa(String cdAluno) {
		DIFRequest request = new DIFRequest();
		request.addAttribute("cd_aluno", cdAluno);
		request.addAttribute("cd_curso", "9713");
		request.addAttribute("print", "true");
		DIFContext context = new DIFContext(request, new DIFSession());
		ConsultaInscricoesEpocas task = new ConsultaInscricoesEpocas();
		task.setContext(context);
		assertTrue(task.init());
		task.validator();
		assertTrue(task.run());
		return context;
	}

	/**
	 * XPath string evaluation returns an empty string when the path matches nothing, which the
	 * empty accao assertion relies on.
	 */
	private static String xpath(DIFContext context, String path) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(path, context.getXMLDocument());
	}

	@Test
	public void listsTheStudentsExamEnrolments() throws Exception {
		String inscri = "insert into WEB_SIE.T_INSCRI_EXAMES_DISCIP (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DISCIP, CD_DURACAO, "
				+ "CD_GRU_AVA, CD_AVALIA, DT_INSCRICAO, CD_STA_INSC_EXAM, CD_LECT_INSC, CD_DUR_INSC) values ";
		// The status rows are added only when no status of that CD_TIPO exists yet. The new period
		// row runs from a day before now to a day after, so it is open whenever the test runs.
		sql("insert into WEB_SIE.T_TBSTATUS_EXAME (CD_STA_INSC_EXAM, DS_STA_INSC_EXAM, CD_TIPO) "
						+ "select 9131, 'Pendente', 'P' from dual where not exists "
						+ "(select 1 from WEB_SIE.T_TBSTATUS_EXAME where CD_TIPO = 'P')",
				"insert into WEB_SIE.T_TBSTATUS_EXAME (CD_STA_INSC_EXAM, DS_STA_INSC_EXAM, CD_TIPO) "
						+ "select 9132, 'Validada', 'V' from dual where not exists "
						+ "(select 1 from WEB_SIE.T_TBSTATUS_EXAME where CD_TIPO = 'V')",
				"insert into CSE.T_TBPERIODOLECTIVO (CD_LECTIVO, CD_DURACAO, DT_INICIO, DT_FIM, CD_PUBLICO, CD_INSCRICAO) "
						+ "values ('971314', 'Q7', sysdate - 1, sysdate + 1, 'S', 'S')",
				"insert into SIGES.T_TBPERIODOS (CD_PERIODO, DS_PERIODO) values ('Q7', 'Quadrimestre 7')",
				"insert into CSE.T_TBEPOAVA (CD_GRU_AVA, CD_AVALIA, DS_AVALIA, CD_PUBLICA) values (971, 3, 'Especial', 'S')",
				"insert into CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP) values (971301, 'Lógica'), (971302, 'Álgebra')",
				"insert into CSE.T_INSCRI (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DISCIP) values ('971314', 9713, 97130011, 971301)",
				"insert into CSE.T_TBSTAEPO (CD_STA_EPO, DS_STA_EPO) values (971, 'Aprovado')",
				"insert into CSE.T_TBMOTIVOS_COINCIDE values (971, 'Coincide com outro exame', 'S', 'S')",
				inscri + "('971213', 9713, 97130011, 971301, 'Q7', 971, 3, date '2013-06-01', 9131, '971213', 'Q7')",
				inscri + "('971314', 9713, 97130011, 971302, 'Q7', 971, 3, date '2014-06-02', 9132, '971314', 'Q7')",
				"insert into CSE.V_VWAVALUNO (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DISCIP, CD_DURACAO, CD_GRU_AVA, CD_AVALIA, "
						+ "CD_STA_EPO, DT_AVALIA, ID_MOTIVO_COINCIDE) values ('971314', 9713, 97130011, 971302, 'Q7', 971, 3, "
						+ "971, date '2014-07-15', '971')");
		DIFContext context;
		try {
			context = consulta("97130011");
		} finally {
			// The period row is deleted right after the task and before the assertions, so a
			// failed assertion leaves no open period behind.
			sql("delete from CSE.T_TBPERIODOLECTIVO where CD_LECTIVO = '971314'");
		}
		// Year code 971314 is shown as its first four digits, then its first two digits with its
		// last two: 9713/9714. In the same way, 971213 becomes 9712/9713.
		assertEquals("9713/9714", xpath(context, "/response/cabecalho/@dsLectivo"));
		assertEquals("Quadrimestre 7", xpath(context, "/response/cabecalho/periodo/@dsPeriodo"));
		assertEquals("971314", context.getDIFSession().getValue(SigesNetSessionKeys.CD_LECTIVO));
		// Compared against a live count of published seasons, so the check holds however many
		// other published seasons the database has.
		assertEquals(String.valueOf(sql("select count(*) from CSE.T_TBEPOAVA where CD_PUBLICA = 'S'")),
				context.getResponse("totalEpocasInscrever"));
		assertEquals("S", context.getResponse("podeImprimirComprovativo"));
		// The \A delimiter makes next() return the whole stream as one string. The Tj operators
		// show the values are drawn as PDF text.
		String comprovativo = new java.util.Scanner(context.getDocumentResponse(), "ISO-8859-1").useDelimiter("\\A").next();
		assertTrue(comprovativo.contains("(Aluno: 97130011) Tj") && comprovativo.contains("(Curso: 9713) Tj"));
		String validada = "//row[@cdDiscip='971302']/column", pendente = "//row[@cdDiscip='971301']/column";
		assertEquals("Validada / Aprovado", xpath(context, validada + "[@id='status']"));
		assertEquals("15-07-2014", xpath(context, validada + "[@id='data']"));
		// The validated row points to note 1, whose text is the description of coincidence reason
		// 971 set on its assessment row.
		assertEquals("1", xpath(context, validada + "[@id='epoca']/@note"));
		assertEquals("Coincide com outro exame", xpath(context, "//note[@index='1']"));
		assertEquals("${ANULAR}", xpath(context, validada + "[@id='accao']"));
		assertEquals("Pendente", xpath(context, pendente + "[@id='status']"));
		assertEquals(" (9712/9713) [971301] Lógica", xpath(context, pendente + "[@id='discip']"));
		// Only the validated enrolment of the current year offers the cancel action; the older
		// pending one offers none.
		assertEquals("", xpath(context, pendente + "[@id='accao']"));
		// Separators appear in document order: the two year headers, then the status header
		// indented with &nbsp;.
		assertEquals("9712/9713,9713/9714,&nbsp;&nbsp;Validada", xpath(context,
				"concat((//separator)[1], ',', (//separator)[2], ',', (//separator)[3])"));
	}

	@Test
	public void refusesAUserWithNoStudentCodeOrNoSchoolYear() throws SQLException {
		// An empty student code fails with InvalidSigesUserException.
		try {
			consulta("");
			fail();
		} catch (InvalidSigesUserException e) {
		}
		// Code 97130012 has no rows here. It must fail with a TaskException of another kind, which
		// the assertFalse checks.
		try {
			consulta("97130012");
			fail();
		} catch (TaskException e) {
			assertFalse(e instanceof InvalidSigesUserException);
		}
	}
}
