/*
 * Seeds a test SIGES database with exam statuses, a resit period, two subjects and one student's
 * exam enrolments, then lists them through the SIE factory. The setup connection is closed before
 * the factory is used. The query takes a map from duration code to display name, filled in here by
 * the caller rather than read from the database. Only subject 602 gets a grade row in v_vwavaluno,
 * so the two enrolments differ both in status and in having a recorded grade.
 */
package examples;

import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;

import model.SigesNetDataUtil;
import model.sie.dao.InscricaoExamesDiscipData;
import model.sie.dao.SIEFactoryHome;

/** Inscrições em exames: põe as inscrições de um aluno na base de dados do SIGES e mostra-as como a consulta as pede. */
public class ExamEnrolmentExample {

	public static void main(String[] args) throws Exception {
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		// The third column holds the letter code that getStatusInscricaoExames("P") looks up at
		// the end.
		stat.execute("insert into web_sie.t_tbstatus_exame values (1, 'Pendente', 'P')");
		stat.execute("insert into web_sie.t_tbstatus_exame values (2, 'Validada', 'V')");
		stat.execute("insert into cse.t_tbepoava (cd_gru_ava, cd_avalia, ds_avalia) values (2, 1, 'Época de recurso')");
		stat.execute("insert into cse.t_tbdiscip (cd_discip, ds_discip) values (601, 'Contabilidade')");
		stat.execute("insert into cse.t_tbdiscip (cd_discip, ds_discip) values (602, 'Estatística')");
		// The shared prefix fixes the column order for both enrolment rows that follow.
		String inscri = "insert into web_sie.t_inscri_exames_discip (cd_lectivo, cd_curso, cd_aluno, cd_discip, cd_duracao, "
				+ "cd_gru_ava, cd_avalia, dt_inscricao, cd_sta_insc_exam, cd_lect_insc) values ";
		// Subject 601 in S1 is in status 1 ('Pendente') and has no grade row.
		stat.execute(inscri + "('202425', 10, 1001, 601, 'S1', 2, 1, date '2025-07-01', 1, '202425')");
		// Subject 602 in S2 is in status 2 ('Validada') and gets grade 12 in the next insert.
		stat.execute(inscri + "('202425', 10, 1001, 602, 'S2', 2, 1, date '2025-07-02', 2, '202425')");
		stat.execute("insert into cse.v_vwavaluno (cd_lectivo, cd_curso, cd_aluno, cd_discip, cd_duracao, cd_gru_ava, "
				+ "cd_avalia, nr_avalia) values ('202425', 10, 1001, 602, 'S2', 2, 1, 12)");
		conn.close();

		// The keys must match the cd_duracao values used in the enrolments (S1, S2) for the query
		// to have a name for each duration.
		HashMap<String, String> periodos = new HashMap<String, String>();
		periodos.put("S1", "1º Semestre");
		periodos.put("S2", "2º Semestre");
		for (InscricaoExamesDiscipData inscricao : SIEFactoryHome.getFactory().getInscricaoExames("202425", periodos, 1001L, 10,
				null))
			System.out.println(inscricao.getCdLectivoFmt() + " [" + inscricao.getCdDiscip() + "] " + inscricao.getCdDiscipFmt()
					+ ", " + inscricao.getCdGruAvaFmt() + ", inscrito a " + inscricao.getDtInscricao() + ": "
					+ inscricao.getDsStaInscExame() + ", pode anular: " + inscricao.getPodeAnularEpoca());
		System.out.println("Estado pendente: " + SIEFactoryHome.getFactory().getStatusInscricaoExames("P").getDsStaInscExame());
	}
}
