package stubs.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the SIGES package CSP.P_MANU_CSP (staff, buildings, countries): the functions the back end's queries
 * call, as H2 aliases.
 */
public class PManuCsp {

	/** The description of a building, from CSP.T_TBEDIFICIO; null when there is none. */
	public static String devolveDsTbedificio(Connection conn, Integer cdEdificio) throws SQLException {
		PreparedStatement stat = conn.prepareStatement("SELECT DS_EDIFICIO FROM CSP.T_TBEDIFICIO WHERE CD_EDIFICIO = ?");
		try {
			stat.setObject(1, cdEdificio);
			ResultSet res = stat.executeQuery();
			return res.next() ? res.getString(1) : null;
		} finally {
			stat.close();
		}
	}

	/** The full name of a staff member, from CSP.T_FUNCIONARIOS and SIGES.T_INDIVIDUO; null when there is none. */
	public static String devolveNmFuncInt(Connection conn, Long cdFuncionario) throws SQLException {
		return PCalc.lookup(conn, "SELECT I.NM_COMPLETO FROM CSP.T_FUNCIONARIOS F, SIGES.T_INDIVIDUO I"
				+ " WHERE F.ID_INDIVIDUO = I.ID_INDIVIDUO AND F.CD_FUNCIONARIO = ?", cdFuncionario);
	}

	public static String devolveDsTbingFunc(Connection conn, Long cd) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_INGRESSO FROM CSP.T_TBING_FUNC WHERE CD_INGRESSO = ?", cd);
	}

	public static String devolveDsTbsaida(Connection conn, Long cd) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_SAIDA FROM CSP.T_TBSAIDA WHERE CD_SAIDA = ?", cd);
	}

	public static String devolveDsTbuniOrg(Connection conn, Long cd) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_UNI_ORG FROM CSP.T_TBUNI_ORG WHERE CD_UNI_ORG = ?", cd);
	}

	public static String devolveDsTbgruFunc(Connection conn, Long cd) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_GRU_FUNC FROM CSP.T_TBGRU_FUNC WHERE CD_GRU_FUNC = ?", cd);
	}

	public static String devolveDsCarreira(Connection conn, Long cd) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_CARREIRA FROM CSP.T_TBCARREIRA WHERE CD_CARREIRA = ?", cd);
	}

	/** The career of a staff member's current category (CSP.T_CATEGORIAS, CD_ACTUAL = 'S'). */
	public static Long devolveCdCarreira(Connection conn, Long cdFuncionario) throws SQLException {
		String cd = PCalc.lookup(conn, "SELECT CD_CARREIRA FROM CSP.T_CATEGORIAS WHERE CD_ACTUAL = 'S' AND CD_FUNCIONARIO = ?",
				cdFuncionario);
		return cd == null ? null : Long.valueOf(cd);
	}

	/** The name of a staff member's current category. */
	public static String devolveDsCategoria(Connection conn, Long cdFuncionario) throws SQLException {
		return PCalc.lookup(conn, "SELECT T.DS_CATEGORIA FROM CSP.T_CATEGORIAS C, CSP.T_TBCATEGORIA T WHERE C.CD_ACTUAL = 'S'"
				+ " AND T.CD_CARREIRA = C.CD_CARREIRA AND T.CD_CATEGORIA = C.CD_CATEGORIA AND C.CD_FUNCIONARIO = ?", cdFuncionario);
	}

	public static String devolveDsTbirs(Connection conn, Long cd) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_IRS FROM CSP.T_TBIRS WHERE CD_IRS = ?", cd);
	}

	public static String devolveDsTbaposentacao(Connection conn, Long cd) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_APOSENTACAO FROM CSP.T_TBAPOSENTACAO WHERE CD_APOSENTACAO = ?", cd);
	}

	public static String devolveDsTbordem(Connection conn, Long cd) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_ORDEM FROM CSP.T_TBORDEM WHERE CD_ORDEM = ?", cd);
	}

	/** The name of a country, from SIGES.T_TBNACIONA (DS_PAIS). */
	public static String devolveDsTbpais(Connection conn, Long cd) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_PAIS FROM SIGES.T_TBNACIONA WHERE CD_NACIONA = ?", cd);
	}
}
