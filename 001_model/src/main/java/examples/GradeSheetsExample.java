/*
 * Seeds a test SIGES database with one teacher's grade sheet and two students on it, then enters a
 * grade, launches the sheet and lists the result through the LND homes. The sheet (100) ties
 * together year 202425, S1, subject 10, group A1, course 1, period 1/1 and teacher 5. That teacher
 * is attached to the group with a role that has LND access. Each student gets a person, a student
 * record, an enrolment, an evaluation row and a sheet line with no grade yet. After the grade
 * sheet work, the example reads the unprocessed SIGES alerts, marks each one processed, and counts
 * them again.
 */
package examples;

import java.sql.Connection;
import java.sql.Statement;

import model.SigesNetDataUtil;
import model.lnd.AlunoPautasData;
import model.lnd.PautaData;
import model.lnd.dao.AlunoPautaOracleHome;
import model.lnd.dao.PautaOracleHome;
import model.msg.SigesAlertData;
import model.msg.dao.SigesAlertOracleHome;

/** A teacher's grade sheet with its students' grades, a grade entered and the sheet launched; then SIGES alerts. */
public class GradeSheetsExample {

	public static void main(String[] args) throws Exception {
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement s = conn.createStatement();
		s.execute("insert into CSE.T_CURSOS (CD_CURSO, NM_CURSO) values (1, 'Gestão')");
		s.execute("insert into CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP, CD_PUBLICO) values (10, 'Contabilidade', 'S')");
		s.execute("insert into CSE.T_TURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_CURSO) values ('202425', 'S1', 10, 'A1', 1)");
		s.execute("insert into CSD.T_TBFUNCAO_DOC (CD_FUNCAO_DOC, CD_ACESSO_LND) values (1, 'S')");
		s.execute("insert into CSD.T_DOC_TURMA (CD_DOCENTE, CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_FUNCAO_DOC) values (5, '202425', 'S1', 10, 'A1', 1)");
		s.execute("insert into CSE.T_TBEPOAVA (CD_GRU_AVA, CD_AVALIA, DS_AVALIA, CD_PUBLICA) values (1, 1, 'Época Normal', 'S')");
		s.execute("insert into CSE.T_TBSTAEPO (CD_STA_EPO, DS_STA_EPO, CD_PUBLICA) values (1, 'Avaliado', 'S')");
		s.execute("insert into CSE.T_TBSTATUS (CD_STATUS, DS_STATUS, CD_PUBLICA) values (1, 'Definitiva', 'S')");
		// The sheet starts with CD_LANCADA 'N' and is launched later by updateLancarPauta.
		s.execute("insert into LND.T_PAUTAS (CD_PAUTA, CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_CURSO, CD_GRU_AVA,"
				+ " CD_AVALIA, CD_DOCENTE, CD_LANCADA, DT_DISPONIVEL) values (100, '202425', 'S1', 10, 'A1', 1, 1, 1, 5, 'N', sysdate)");
		String[] nomes = {"Marta Isabel Pinto Rocha", "Tiago Sá"};
		for (int i = 0; i < nomes.length; i++) {
			// For i = 0 this builds "'202425', 'S1', 10, 1, 1", which is year, duration, subject,
			// course and student in that order. Every insert in the loop lists its key columns in
			// that same order.
			String chave = "'202425', 'S1', 10, 1, " + (i + 1);
			s.execute("insert into SIGES.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) values (" + (i + 1) + ", '" + nomes[i] + "')");
			s.execute("insert into CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) values (1, " + (i + 1) + ", " + (i + 1) + ")");
			s.execute("insert into CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_TURMA_T) values (" + chave + ", 'A1')");
			// The trailing values are group 1, period 1 and an NIA equal to the student number.
			s.execute("insert into CSE.V_VWAVALUNO (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_GRU_AVA, CD_AVALIA, NIA)"
					+ " values (" + chave + ", 1, 1, " + (i + 1) + ")");
			// Each student enters the sheet with status-epoch 1, status 1 and a null grade, so
			// updateAvaliacao below is what sets the first grade.
			s.execute("insert into LND.T_ALUNOS_PAUTAS (CD_PAUTA, CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO,"
					+ " CD_GRU_AVA, CD_AVALIA, CD_STA_EPO, CD_STATUS, NR_NOTA) values (100, " + chave + ", 1, 1, 1, 1, null)");
		}
		// The insert gives no column list; the row names table LND.T_PAUTAS and row id 'p100'.
		s.execute("insert into SIGES.T_SIGESALERTS values (1, 'F', timestamp '2025-01-10 09:00:00', 'LND.T_PAUTAS', 'p100', 7, 1, null)");
		conn.close();

		PautaOracleHome pautas = PautaOracleHome.getHome();
		AlunoPautaOracleHome alunos = AlunoPautaOracleHome.getHome();
		for (PautaData p : pautas.findPautaByDocenteDiscip("5", "202425", "S1", "10", null))
			System.out.println("Pauta: " + p.getCodLectivo() + " " + p.getCodDuracao() + " turma " + p.getCodTurma() + ", "
					+ p.getDescCursoPauta());
		// Every argument is passed as a string: sheet 100, year, S1, subject 10, then "16" as the
		// grade and a dd-MM-yyyy date.
		alunos.updateAvaliacao("100", "202425", "S1", "10", "1", "1", "1", "1", "16", "10-01-2025", "1", "1");
		pautas.updateLancarPauta("100");
		for (AlunoPautasData a : alunos.findAlunoPauta("100", "S", null))
			System.out.println("  " + a.getNia() + " " + a.getNmAlunoInt() + " (" + a.getTurma() + ", " + a.getDescGruAva()
					+ "): nota " + a.getNumNota() + " em " + a.getDtNota());
		// The same query as above, with "S" in place of null as the last argument.
		System.out.println("Pautas lançadas: " + pautas.findPautaByDocenteDiscip("5", "202425", "S1", "10", "S").size());
		SigesAlertOracleHome alertas = SigesAlertOracleHome.getHome();
		for (SigesAlertData a : alertas.getUnprocessedEvents()) {
			System.out.println("Alerta " + a.getId() + " de " + a.getTableName() + " " + a.getTableRowId() + " em " + a.getAlertDate());
			// Each alert is marked processed inside the loop. The second getUnprocessedEvents call
			// below then reflects those updates.
			alertas.markAsProcessed(a.getId(), a.getAlertDate(), a.getTableRowId(), a.getTableName());
		}
		System.out.println("Alertas por processar: " + alertas.getUnprocessedEvents().size());
	}
}
