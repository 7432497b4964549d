/*
 * Seeds a test SIGES database through one JDBC connection, then drives the CSE factory the way
 * enrolment-in-exam-period tasks do. The order matters: all rows are inserted and the connection
 * is closed before `CSEFactoryHome.getFactory()` is used, so every factory call reads the seeded
 * data. The example walks open enrolment periods and resolves each one's academic year. It then
 * lists the evaluation periods open to student 1001 in course 10, and registers that student in
 * one period and reads the registration back.
 */
package examples;

import java.sql.Connection;
import java.sql.Statement;

import model.SigesNetDataUtil;
import model.cse.dao.AvaliacaoAlunoData;
import model.cse.dao.AvaliacaoTurmaData;
import model.cse.dao.CSEFactory;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.PeriodoData;

/** A factory CSE como as tarefas de inscrição em épocas a chamam: período de inscrição, ano lectivo, épocas, avaliação. */
public class CSEFactoryExample {

	public static void main(String[] args) throws Exception {
		// The URL is set only when absent, so a value passed with -Dsiges.url on the command line
		// takes precedence.
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		// Both periods span today (30 days back to 30 days ahead) and are public, but only S1 has
		// cd_inscricao 'S'.
		stat.execute("insert into cse.t_tbperiodolectivo(cd_lectivo, cd_duracao, dt_inicio, dt_fim, cd_publico, cd_inscricao) "
				+ "values ('202526', 'S1', sysdate - 30, sysdate + 30, 'S', 'S'), ('202526', 'S2', sysdate - 30, sysdate + 30, 'S', 'N')");
		// Period 3 is the only one with cd_publica 'N', which sets it apart from the two published
		// periods 1/1 and 1/2.
		stat.execute("insert into cse.t_tbepoava(cd_gru_ava, cd_avalia, ds_avalia, cd_publica) values (1, 1, 'Normal', 'S'), "
				+ "(1, 2, 'Recurso', 'S'), (1, 3, 'Especial', 'N')");
		stat.execute("insert into cse.t_inscri(cd_lectivo, cd_duracao, cd_curso, cd_aluno, cd_discip) values ('202526', 'S1', 10, 1001, 501)");
		conn.close();

		CSEFactory factory = CSEFactoryHome.getFactory();
		for (PeriodoData periodo : factory.findCurrentPeriodoLectivoInscricao())
			System.out.println("Período de inscrição aberto: " + periodo.getCdLectivo() + " " + periodo.getCdDuracao()
					+ ", ano lectivo " + factory.getAnoLectivo(periodo.getCdLectivo()).getCdLectivoForm());

		for (AvaliacaoTurmaData epoca : factory.getEpocasAvaliacaoAvailable("202526", "10", "1001"))
			System.out.println("Época aberta ao aluno: " + epoca.getCdGruAva() + "/" + epoca.getCdAvalia() + " "
					+ epoca.getDsAvalia());

		// The arguments are year, student, course, group, period, subject and duration: here
		// 202526, 1001, 10, group 1 / period 2, subject 501, S1.
		factory.insertAvaliacao("202526", 1001L, 10, 1, 2, 501, "S1");
		// The same key is passed in a different order than in insertAvaliacao: year, course,
		// student, subject, duration, then group and period.
		AvaliacaoAlunoData avaliacao = factory.getAvaliacao("202526", 10, 1001L, 501L, "S1", 1, 2);
		System.out.println("Inscrição na época " + avaliacao.getCdGruAva() + "/" + avaliacao.getCdAvalia() + " da disciplina "
				+ avaliacao.getCdDiscip() + " (" + avaliacao.getCdDuracao() + ") registada");
	}
}
