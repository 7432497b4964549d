/*
 * Seeds a test SIGES database with a student, a course, two subjects and the student's enrolments
 * in them, then reads and writes through the CSE homes. First it lists the student's enrolments
 * and the class groups for the semester. Next it inserts an evaluation for subject 501, sets its
 * grade with a caller-supplied connection and reads the evaluation back. Last it files a
 * grade-review request for that same grade and fetches the request. Each write uses the same key
 * (202425, 1001, course 10, period 1/1, subject 501, S1), so the later reads find the rows the
 * earlier calls created.
 */
package examples;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Date;

import model.SigesNetDataUtil;
import model.cse.dao.AvaliacaoAlunoData;
import model.cse.dao.AvaliacaoAlunoOracleHome;
import model.cse.dao.InscricaoData;
import model.cse.dao.InscricaoOracleHome;
import model.cse.dao.PedidosRevisaoData;
import model.cse.dao.PedidosRevisaoOracleHome;
import model.cse.dao.TurmaData;
import model.cse.dao.TurmaOracleHome;

/** Inscrições de um aluno, as suas turmas, uma avaliação lançada e um pedido de revisão de nota. */
public class EnrolmentExample {

	public static void main(String[] args) throws Exception {
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		// Person 1 is linked to student 1001 of course 10 through id_individuo in the next insert.
		stat.execute("insert into siges.t_individuo(id_individuo, nm_completo) values (1, 'Rita Matos')");
		stat.execute("insert into cse.t_alunos(cd_curso, cd_aluno, id_individuo) values (10, 1001, 1)");
		stat.execute("insert into cse.t_cursos(cd_curso, nm_curso, cd_publico) values (10, 'Gestão', 'S')");
		stat.execute("insert into cse.t_tbdiscip(cd_discip, ds_discip, cd_publico) values (501, 'Contabilidade', 'S'), "
				+ "(502, 'Economia', 'S')");
		stat.execute("insert into cse.t_tbtipins(cd_tip_ins, ds_tip_ins, cd_publico) values (1, 'Normal', 'S')");
		stat.execute("insert into cse.t_tbstatus(cd_status, ds_status, cd_publica) values (1, 'Inscrito', 'S')");
		// Both subjects sit in plan 1, branch 0 of course 10. Subject 502 has 4 national credits
		// but 4.5 in nr_cre_eur.
		stat.execute("insert into cse.t_plandisc(cd_curso, cd_plano, cd_ramo, cd_discip, nr_credito, nr_cre_eur) "
				+ "values (10, 1, 0, 501, 6, 6), (10, 1, 0, 502, 4, 4.5)");
		// Subject 501 has theory group T1 and practical group P1. Subject 502 has only theory
		// group T2 and a null practical group.
		stat.execute("insert into cse.t_inscri(cd_lectivo, cd_duracao, cd_curso, cd_aluno, cd_discip, cd_turma_t, cd_turma_p, "
				+ "cd_cur_dis, cd_pla_dis, cd_ram_dis, cd_status, cd_tip_ins) values "
				+ "('202425', 'S1', 10, 1001, 501, 'T1', 'P1', 10, 1, 0, 1, 1), ('202425', 'S1', 10, 1001, 502, 'T2', null, 10, 1, 0, 1, 1)");
		// The group sizes are 31 of 40 for T1 and 12 of 40 for T2; these are the counts printed
		// per group below.
		stat.execute("insert into cse.t_turma(cd_lectivo, cd_duracao, cd_discip, cd_turma, nr_max_alu, nr_alu_ins) values "
				+ "('202425', 'S1', 501, 'T1', 40, 31), ('202425', 'S1', 502, 'T2', 40, 12)");
		stat.execute("insert into cse.t_tbepoava(cd_gru_ava, cd_avalia, ds_avalia) values (1, 1, 'Época normal')");
		stat.execute("insert into web_cse.t_tbest_revisao(cd_estado, ds_estado) values (1, 'Em avaliação')");
		conn.close();

		for (InscricaoData inscricao : InscricaoOracleHome.getHome().findAllInscricoesAluno(10, 1001L))
			System.out.println("Inscrição " + inscricao.getCdLectivoFmt() + " " + inscricao.getCdDuracao() + ": "
					+ inscricao.getCdDiscipFmt() + ", turmas " + inscricao.getTurmas() + ", " + inscricao.getNrCredito()
					+ " créditos, " + inscricao.getCdStatusForm());
		// The arguments are year, duration, "T" and two nulls.
		for (TurmaData turma : TurmaOracleHome.getHome().findByTurmaUnica("202425", "S1", "T", null, null))
			System.out.println("Turma " + turma.getCdTurma() + " de " + turma.getDsDiscip() + ": " + turma.getNrAluIns()
					+ " inscritos em " + turma.getNrMaxAlu());

		AvaliacaoAlunoOracleHome avaliacoes = AvaliacaoAlunoOracleHome.getHome();
		// The argument order is year, student, course, group, period, subject, duration.
		avaliacoes.insertAvaliacao("202425", 1001L, 10, 1, 1, 501, "S1");
		// The setup connection was closed above, so updateClassification needs a fresh one. It is
		// closed right after the update.
		conn = SigesNetDataUtil.getSigesConnection();
		avaliacoes.updateClassification(conn, "202425", 1001L, 10, 1, 1, 501L, "S1", 9.4f);
		conn.close();
		// The key order here differs from the insert: year, course, student, subject, duration,
		// then group and period.
		AvaliacaoAlunoData avaliacao = avaliacoes.findAvaliacaoById("202425", 10, 1001L, 501L, "S1", 1, 1);
		System.out.println("Avaliação de 501 na época 1/1: " + avaliacao.getNrAvalia());

		PedidosRevisaoOracleHome pedidos = PedidosRevisaoOracleHome.getHome();
		// The request carries the same 9.4 grade just stored, today's date and a reason text. The
		// null arguments and the false flag follow.
		pedidos.insertPedidoRevisao("202425", 1001L, 10, "S1", 1, 1, 501L, 9.4f, new Date(), "Pergunta 3 não corrigida", 1,
				1, null, null, null, false);
		// The request is looked up as number 1 of 202425.
		PedidosRevisaoData pedido = pedidos.findPedidoRevisao(1, "202425");
		System.out.println("Pedido de revisão " + pedido.getNrPedido() + "/" + pedido.getDsLectivo() + ": " + pedido.getNmAluno()
				+ ", " + pedido.getDsDisciplina() + ", " + pedido.getDsEpoca() + ", nota " + pedido.getNrNotaOrgFMT().trim()
				+ ", " + pedido.getDsEstado());
	}
}
