package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Plain stand-in for the CXA.P_CALC_PROPINAS package of the SIGES treasury, whose rules decide which payment modalities
 * of a fee a student may take: here a modality is valid when it has values for the fee in the school year and price
 * (CXA.T_MODLECTS) and, where those values name student types (TIP_ALUNO, codes separated by commas), the account's
 * student is of one of them that year (CSE.T_TIPALUNO).
 */
public class PCalcPropinas {

	/** 'S' when the modality is valid for the account's student, else 'N'. */
	public static String validaPropinaSn(Connection conn, Long conta, String lectivo, Long preco, Long propina,
			Long modalidade) throws SQLException {
		Object tipos = PManuCse.value(conn, "select nvl(max(nvl(TIP_ALUNO, '*')), '-') from CXA.T_MODLECTS where CD_LECTIVO = ? "
				+ "and CD_PRECO = ? and CD_PROPINA = ? and CD_MODALIDADE = ?", lectivo, preco, propina, modalidade);
		if (tipos == null || "-".equals(tipos))
			return "N";
		if ("*".equals(tipos))
			return "S";
		for (String tipo : ((String) tipos).split("[,;]"))
			if (tipo.trim().length() > 0 && PManuCse.value(conn, "select 1 from CXA.T_CONTASCORRENTES C, CSE.T_TIPALUNO T "
					+ "where C.NR_CONTA = ? and T.CD_CURSO = C.CD_CURSO and T.CD_ALUNO = C.CD_ALUNO and T.CD_LECTIVO = ? "
					+ "and T.CD_TIP_ALU = ?", conta, lectivo, tipo.trim()) != null)
				return "S";
		return "N";
	}
}
