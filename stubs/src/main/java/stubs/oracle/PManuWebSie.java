package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the WEB_SIE.P_MANU_WEB_SIE package of the exam enrolment (SIE): it records the changes asked of a
 * student's exam enrolments in WEB_SIE.T_INSCRI_EXAMES_DISCIP and answers the enrolment rules of a season from the
 * student's enrolments; the SIGES rules themselves (limits of exams per season, fees, coincidences) are not applied.
 * Each element of the arrays it takes and gives is a ';'-separated line, as the homes write and read them.
 */
public class PManuWebSie {

	private static String field(String[] values, int i) {
		return i < values.length && !values[i].isEmpty() && !"null".equals(values[i]) ? values[i] : null;
	}

	/**
	 * ACTUALIZA_INSCRICOES_EPOCA: each element "period;discipline;evaluation group;evaluation;state;justification;
	 * refused by;enrolment year;class;configuration;enrolment period;" sets the state, justification, refusal and class
	 * of the student's exam enrolment in that discipline and evaluation of the school year, which it creates (dated
	 * today) when there is none. An element whose state is not in WEB_SIE.T_TBSTATUS_EXAME is left out and gives a
	 * message; the result is the messages (none when all were recorded).
	 */
	public static String[] actualizaInscricoesEpoca(Connection conn, String cdLectivo, Long cdCurso, Long cdAluno,
			String[] inscricoes) throws SQLException {
		List<String> res = new ArrayList<String>();
		for (String inscricao : inscricoes == null ? new String[0] : inscricoes) {
			String[] v = String.valueOf(inscricao).split(";", -1);
			String estado = field(v, 4);
			if (PManuCse.value(conn, "select 1 from WEB_SIE.T_TBSTATUS_EXAME where CD_STA_INSC_EXAM = ?",
					estado == null ? "" : estado) == null) {
				res.add("ERRO;" + field(v, 0) + ";" + field(v, 1) + ";estado de inscrição " + estado + " inexistente");
				continue;
			}
			Object[] chave = {cdLectivo, cdCurso, cdAluno, field(v, 1), field(v, 0), field(v, 2), field(v, 3)};
			String where = " where CD_LECTIVO = ? and CD_CURSO = ? and CD_ALUNO = ? and CD_DISCIP = ? and CD_DURACAO = ? "
					+ "and CD_GRU_AVA = ? and CD_AVALIA = ?";
			if (PManuCse.update(conn, "update WEB_SIE.T_INSCRI_EXAMES_DISCIP set CD_STA_INSC_EXAM = ?, JUSTIFICACAO = ?, "
					+ "FUNC_RECUSOU = ?, CD_TURMA = ?" + where, estado, field(v, 5), field(v, 6), field(v, 8), chave[0],
					chave[1], chave[2], chave[3], chave[4], chave[5], chave[6]) == 0)
				PManuCse.update(conn, "insert into WEB_SIE.T_INSCRI_EXAMES_DISCIP (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DISCIP, "
						+ "CD_DURACAO, CD_GRU_AVA, CD_AVALIA, DT_INSCRICAO, CD_STA_INSC_EXAM, JUSTIFICACAO, FUNC_RECUSOU, "
						+ "CD_TURMA, CD_LECT_INSC, CD_DUR_INSC, CONFIG_ID) values (?, ?, ?, ?, ?, ?, ?, sysdate, ?, ?, ?, "
						+ "?, ?, ?, ?)", chave[0], chave[1], chave[2], chave[3], chave[4], chave[5], chave[6], estado,
						field(v, 5), field(v, 6), field(v, 8), field(v, 7), field(v, 10), field(v, 9));
		}
		return res.toArray(new String[0]);
	}

	/**
	 * PROCESSA_INSCRICOES_EPOCA: for each element "period;discipline;evaluation group;evaluation;school year;class;
	 * configuration;discipline info;discipline type;" asked in a season, the rule line the home reads. A discipline the
	 * student is not enrolled in that school year (CSE.T_INSCRI) gives the error line "ERROR_INSC_EPOCA-rule;period;
	 * period name;discipline;discipline name;evaluation group;evaluation;evaluation name"; one the student is enrolled
	 * in gives the line "period;period name;discipline;discipline name;evaluation group;evaluation;evaluation name;1;
	 * Inscrições na época;exam enrolments the student has in that evaluation;those and the ones asked;INFO".
	 */
	public static String[] processaInscricoesEpoca(Connection conn, String cdLectivo, Long cdCurso, Long cdAluno,
			String[] inscricoes) throws SQLException {
		List<String> res = new ArrayList<String>();
		String[] pedidas = inscricoes == null ? new String[0] : inscricoes;
		for (String inscricao : pedidas) {
			String[] v = String.valueOf(inscricao).split(";", -1);
			String duracao = field(v, 0), discip = field(v, 1), gruAva = field(v, 2), avalia = field(v, 3);
			String lectivo = field(v, 4) != null ? field(v, 4) : cdLectivo;
			String descricoes = duracao + ";" + PCalc.periodos(conn, duracao) + ";" + discip + ";"
					+ PManuCse.devolveDsDiscip(conn, discip == null ? null : Long.valueOf(discip)) + ";" + gruAva + ";"
					+ avalia + ";" + PManuCse.value(conn, "select DS_AVALIA from CSE.T_TBEPOAVA where CD_GRU_AVA = ? "
							+ "and CD_AVALIA = ?", gruAva, avalia);
			if (PManuCse.value(conn, "select 1 from CSE.T_INSCRI where CD_LECTIVO = ? and CD_CURSO = ? and CD_ALUNO = ? "
					+ "and CD_DISCIP = ?", lectivo, cdCurso, cdAluno, discip) == null) {
				res.add("ERROR_INSC_EPOCA-Não inscrito na unidade curricular em " + lectivo + ";" + descricoes);
				continue;
			}
			Object feitas = PManuCse.value(conn, "select count(*) from WEB_SIE.T_INSCRI_EXAMES_DISCIP where CD_LECTIVO = ? "
					+ "and CD_CURSO = ? and CD_ALUNO = ? and CD_GRU_AVA = ? and CD_AVALIA = ?", cdLectivo, cdCurso, cdAluno,
					gruAva, avalia);
			int pedidasNaEpoca = 0;
			for (String outra : pedidas) {
				String[] o = String.valueOf(outra).split(";", -1);
				if (String.valueOf(gruAva).equals(field(o, 2)) && String.valueOf(avalia).equals(field(o, 3)))
					pedidasNaEpoca++;
			}
			int n = feitas == null ? 0 : ((Number) feitas).intValue();
			res.add(descricoes + ";1;Inscrições na época;" + n + ";" + (n + pedidasNaEpoca) + ";INFO");
		}
		return res.toArray(new String[0]);
	}
}
