/*
 * Seeds a test SIGES database with one online registration (number 77 for 202425), its two
 * pre-enrolled subjects, a stored document and an enrolment calendar. The example then reads each
 * back through the SIA homes. The rows share keys: the registration links course 10, student 1001
 * and state 'P'. The pre-enrolments and the document reuse year 202425 and registration 77. The
 * subjects' ECTS come from the cse.t_plandisc rows for course 10, plan 1, branch 0. The setup
 * connection is closed before any home is called.
 */
package examples;

import java.sql.Connection;
import java.sql.Statement;

import model.SigesNetDataUtil;
import model.sia.dao.DocumentosImprimirData;
import model.sia.dao.DocumentosImprimirOracleHome;
import model.sia.dao.InscricaoOracleHome;
import model.sia.dao.MatriculaData;
import model.sia.dao.MatriculaOracleHome;
import model.sia.dao.SIACalendarioInscricaoAlunoData;
import model.sia.dao.SIACalendarioInscricaoAlunoOracleHome;

/** Matrícula online: põe uma matrícula, as suas disciplinas e um documento na base de dados do SIGES e mostra-os. */
public class OnlineEnrolmentExample {

	public static void main(String[] args) throws Exception {
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		stat.execute("insert into cse.t_alunos (cd_curso, cd_aluno, id_individuo) values (10, 1001, 1)");
		stat.execute("insert into siges.t_individuo (id_individuo, nm_completo) values (1, 'Maria Exemplo')");
		stat.execute("insert into cse.t_cursos (cd_curso, nm_curso) values (10, 'Gestão')");
		// The insert gives no column list. State 'P' is the cd_estado given to the registration
		// just below.
		stat.execute("insert into sia_optico.t_tbestados_matricula values ('P', 'Em preenchimento')");
		stat.execute("insert into sia_optico.t_matriculas_sia_opt (cd_lectivo, nr_matricula, cd_curso, cd_aluno, cd_estado) "
				+ "values ('202425', 77, 10, 1001, 'P')");
		// Subjects 501 and 502 carry 6 and 4.5 ECTS, 10.5 in total for the two pre-enrolments that
		// follow.
		stat.execute("insert into cse.t_plandisc (cd_curso, cd_plano, cd_ramo, cd_discip, nr_cre_eur) values (10, 1, 0, 501, 6)");
		stat.execute("insert into cse.t_plandisc (cd_curso, cd_plano, cd_ramo, cd_discip, nr_cre_eur) values (10, 1, 0, 502, 4.5)");
		// The loop runs twice, for 501 and 502, and each pre-enrolment points back at course 10,
		// plan 1, branch 0.
		for (int discip = 501; discip <= 502; discip++)
			stat.execute("insert into sia_optico.t_pre_inscri (cd_lectivo, nr_matricula, cd_duracao, cd_discip, cd_cur_dis, "
					+ "cd_pla_dis, cd_ram_dis) values ('202425', 77, 'S1', " + discip + ", 10, 1, 0)");
		stat.execute("insert into sia_optico.t_documentos_mat (cd_lectivo, nr_matricula, id_documento, documento) "
				+ "values ('202425', 77, 'COMPROVATIVO', X'255044462D')");
		// Student numbers 1000 to 1999 include 1001. Both the enrolment and the re-enrolment
		// windows run from yesterday to a week ahead.
		stat.execute("insert into sia_optico.t_cal_insc_aluno (id_calendario, cd_aluno_ini, cd_aluno_fim, dt_inicio, dt_fim, "
				+ "dt_inicio_reinsc, dt_fim_reinsc) values (1, 1000, 1999, sysdate - 1, sysdate + 7, sysdate - 1, sysdate + 7)");
		conn.close();

		// The lookup passes student 1001, course 10, year 202425, a null and the language code
		// "PT".
		MatriculaData matricula = MatriculaOracleHome.getHome().findMatriculaByAluno(1001L, 10, "202425", null, "PT");
		System.out.println("Matrícula " + matricula.getCdMatricula() + " de " + matricula.getNmAluno() + " em "
				+ matricula.getDescCurso() + ", " + matricula.getCdLectivoFormatado() + ": " + matricula.getDescEstado());
		System.out.println("ECTS inscritos: " + InscricaoOracleHome.getHome().findECTSInscritos(77L, "202425"));
		for (DocumentosImprimirData doc : DocumentosImprimirOracleHome.getHome()
				.findDocumentosImprimirByCdLectivoAndCdMatricula("202425", 77L))
			System.out.println("Documento " + doc.getId() + ": " + doc.getDocumento().available() + " bytes");
		SIACalendarioInscricaoAlunoData cal = SIACalendarioInscricaoAlunoOracleHome.getHome().getCalendariosInscricaoForAluno(1001L);
		System.out.println("Calendário do aluno 1001: " + cal.getDtInicio() + " a " + cal.getDtFim() + ", reinscrição aberta: "
				+ cal.getPeriodoReinscricao());
	}
}
