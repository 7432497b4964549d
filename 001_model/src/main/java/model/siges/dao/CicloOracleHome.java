/*
 * Reads cycle codes and their localized descriptions from the SIGES Oracle database and returns
 * them as CicloData objects. getHome hands out a single lazily created instance. Each lookup opens
 * its own connection through SigesNetDataUtil and closes the statement and connection in finally.
 * findCicloById calls siges.p_calc.ciclo for one code, and findAllCiclos repeats it for three
 * fixed codes. The two findCiclos overloads query PLANDISC, and the second keeps only cycles
 * linked to a list of grau codes; a null or empty language falls back to "PT" throughout.
 */
package model.siges.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import model.SigesNetDataUtil;

import pt.digitalis.utils.common.StringUtils;

/**
 * Defines the database access methods for {@link Ciclo} instances.
 */
public class CicloOracleHome extends CicloHome {
	
	private static CicloOracleHome instance = null;
	/**
	 * Callable block: parameter 1 is the VARCHAR function result, 2 the cycle code, 3 the
	 * language.
	 */
	private final String F_FIND_BY_ID = "BEGIN :res:=siges.p_calc.ciclo(?, ?); END;";
	/**
	 * Distinct cycles of a course plan for branch 0 or the given branch whose curricular year,
	 * from MANU_CSE.DEVOLVE_A_S_CUR_DISCIP, matches; the first ? is the description language, so
	 * the bind order is language, course, plan, branch, year.
	 */
	private final String Q_FIND_CICLOS_BY_CURSO_PLANO_RAMO = " SELECT DISTINCT CICLO AS CdCiclo, siges.p_calc.ciclo(CICLO, ?) AS DescCiclo "
												  + "FROM PLANDISC "
												  + " WHERE CD_CURSO = ? "
												  + " AND CD_PLANO = ? "
												  + " AND CD_RAMO IN (0,?) "
												  + " AND  MANU_CSE.DEVOLVE_A_S_CUR_DISCIP( CD_CURSO, CD_PLANO, CD_RAMO,CD_DISCIP, 0 ) = ? "
												  + " ORDER BY CICLO ";
	
	/**
	 * Yields at most one row, the highest matching cycle that also appears for the given graus in
	 * CSE.T_TBGRAUS_CURSO; #GRAUS# must be replaced with ? placeholders before preparing, and
	 * those are bound after the five leading parameters.
	 */
	private final String Q_FIND_CICLOS_IN_GRAUS = " SELECT CICLO AS CdCiclo, "
			 								    + " siges.p_calc.ciclo(CICLO,?) AS DescCiclo "
			 									+ "FROM ( SELECT MAX(CICLO) AS CICLO "
			 									+ "FROM PLANDISC "
			 									+ " WHERE CD_CURSO = ? AND CD_PLANO = ? AND CD_RAMO IN (0,?) "
			 									+ " AND MANU_CSE.DEVOLVE_A_S_CUR_DISCIP(CD_CURSO, CD_PLANO, CD_RAMO,CD_DISCIP, 0 ) = ? "
			 									+ " AND CICLO IN (SELECT DISTINCT CICLO AS CdCiclo FROM CSE.T_TBGRAUS_CURSO WHERE CD_GRAU IN (#GRAUS#) ) "
			 									+ ") "
			 									+ "ORDER BY CICLO ";

	/**
	 * Trims each comma-separated item and strips one surrounding pair of single quotes, e.g. "
	 * 'L', M " gives [L, M]; a lone "'" is kept because of the length check.
	 */
	private static List<String> splitGraus(String graus) {
		List<String> values = new ArrayList<String>();
		for (String grau : graus.split(",")) {
			String value = grau.trim();
			if (value.length() > 1 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1);
			}
			values.add(value);
		}
		return values;
	}

	/**
	 * The method is synchronized, so only one thread at a time runs the null check, and the first
	 * call creates the shared instance.
	 */
	public static synchronized CicloOracleHome getHome() {
		if (instance == null) {
			synchronized (CicloOracleHome.class) {
				if (instance == null) {
					synchronized (CicloOracleHome.class) {
						instance = new CicloOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	
	/**
	 * Three separate lookups in the fixed order 1, 2, T, always in Portuguese, each opening its
	 * own connection.
	 */
	@Override
	public List<CicloData> findAllCiclos() throws SQLException {
		ArrayList<CicloData> res = new ArrayList<CicloData>();

		try {
			CicloData cicloData1 = findCicloById("1", "PT");
			CicloData cicloData2 = findCicloById("2", "PT");
			CicloData cicloData3 = findCicloById("T", "PT");
			
			res.add(cicloData1);
			res.add(cicloData2);
			res.add(cicloData3);
			return res;
		} catch (Throwable e) {
			throw e;
		}
	}


	/**
	 * The function result becomes the description, and the given code is kept as the id as passed.
	 */
	@Override
	public CicloData findCicloById(String cicloId, String language) throws SQLException {
		CicloData res = null;
		Connection conn = null;
		CallableStatement callStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			callStat = conn.prepareCall(F_FIND_BY_ID);
			callStat.registerOutParameter(1, Types.VARCHAR);
			callStat.setString(2, cicloId);
			callStat.setString(3, StringUtils.isNotEmpty(language) ? language.toUpperCase() : "PT");
			callStat.execute();
			res = new CicloData(cicloId, callStat.getString(1));
		} finally {
			try {
				if (callStat != null) {
					callStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}
		return res;
	}


	/**
	 * Rows come back ordered by CICLO, with the parameters bound in the order the query text
	 * expects them.
	 */
	@Override
	public List<CicloData> findCiclos(Integer codeCurso, Integer codePlano, Integer codeRamo, Integer anoCurricular,
			String language) throws SQLException {
		List<CicloData> result = new ArrayList<CicloData>();

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			prepStat = conn.prepareStatement(Q_FIND_CICLOS_BY_CURSO_PLANO_RAMO);

			prepStat.setString(pos++, StringUtils.isNotEmpty(language) ? language.toUpperCase() : "PT");
			prepStat.setInt(pos++, codeCurso);
			prepStat.setInt(pos++, codePlano);
			prepStat.setInt(pos++, codeRamo);
			prepStat.setInt(pos++, anoCurricular);
			

			ResultSet resSet = prepStat.executeQuery();

			while (resSet.next()) {
				result.add(new CicloData(resSet.getString("CdCiclo"), resSet.getString("DescCiclo")));
			}

		} finally {
			// Close failures are only printed, so they never replace the query's result or its
			// exception.
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}

		return result;
	}


	@Override
	public List<CicloData> findCiclos(String graus, Integer codeCurso, Integer codePlano, Integer codeRamo, Integer anoCurricular,
			String language) throws SQLException {
		
		List<CicloData> result = new ArrayList<CicloData>();

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			List<String> grausValues = splitGraus(graus);
			StringBuilder placeholders = new StringBuilder();
			// For graus "'L','M'" this builds "?,?", so the two values are bound as parameters 6
			// and 7 instead of being written into the SQL text.
			for (int i = 0; i < grausValues.size(); i++) {
				if (i > 0) placeholders.append(",");
				placeholders.append("?");
			}
			String query =  Q_FIND_CICLOS_IN_GRAUS.replace("#GRAUS#", placeholders.toString());
			prepStat = conn.prepareStatement(query);

			prepStat.setString(pos++, StringUtils.isNotEmpty(language) ? language.toUpperCase() : "PT");
			prepStat.setInt(pos++, codeCurso);
			prepStat.setInt(pos++, codePlano);
			prepStat.setInt(pos++, codeRamo);
			prepStat.setInt(pos++, anoCurricular);
			for (String grau : grausValues) {
				prepStat.setString(pos++, grau);
			}
			ResultSet resSet = prepStat.executeQuery();

			while (resSet.next()) {
				result.add(new CicloData(resSet.getString("CdCiclo"), resSet.getString("DescCiclo")));
			}

		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}

		return result;
	}
}
