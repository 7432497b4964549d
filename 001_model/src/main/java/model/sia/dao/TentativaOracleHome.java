/*
 * Runs two fixed queries on SIA_OPTICO.T_TENTATIVAS_SIA_OPT through connections from
 * SigesNetDataUtil: one counts a matriculation's re-enrolment attempts in a lective year, and the
 * other loads one attempt by its key. Each method opens and closes its own connection, and the
 * only shared state is the lazily created singleton.
 */
package model.sia.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

public class TentativaOracleHome extends TentativaHome  {
	
	/**
	 * Column aliases come from the inherited FIELD_ constants; the parameters are matriculation,
	 * lective year and attempt number, in that order.
	 */
	private static final String Q_QUERY_BY_ID = new StringBuilder()
			.append(" SELECT  NR_TENTATIVA AS ").append(FIELD_NR_TENTATIVA).append(", ")			
			.append(" TO_CHAR(DT_MATRIC, 'dd-MM-yyyy HH24:MI:ss')  AS ").append(FIELD_DT_MATRICULA)
			.append(" FROM SIA_OPTICO.T_TENTATIVAS_SIA_OPT  ")						
			.append("WHERE NR_MATRICULA = ? AND CD_LECTIVO = ? AND NR_TENTATIVA = ? ").toString();
	
	/**
	 * Counts rows with REINSCRICAO = 'S'. DECODE passes rows with ULT_TENTATIVA = 'N' and sends
	 * any other value, NULL included, to the subquery, so such a row counts only when its
	 * MATRICULAS_SIA_OPT row has CD_ESTADO 'D'.
	 */
	private static final String Q_QUERY_COUNT_TENTATIVAS = "select count(*)  from sia_optico.t_tentativas_sia_opt t " + 
					" where nr_matricula = ? and cd_lectivo = ? " +
					" and REINSCRICAO = 'S' AND 'S' = DECODE(ULT_TENTATIVA, " +
						" 'N', " +
						" 'S', " +
						"(SELECT DECODE(M.CD_ESTADO, 'D', 'S', 'N') " +
						"FROM MATRICULAS_SIA_OPT M " +
						" WHERE M.CD_LECTIVO = T.CD_LECTIVO " +
						"AND M.NR_MATRICULA = T.NR_MATRICULA))";
	
	private static TentativaOracleHome instance = null;

	/**
	 * Lazily creates the shared instance; the method is synchronized, so concurrent first calls
	 * get one object.
	 */
	public static synchronized TentativaOracleHome getHome() {
		if (instance == null) {
			synchronized (TentativaOracleHome.class) {
				if (instance == null) {
					synchronized (TentativaOracleHome.class) {
						{
							instance = new TentativaOracleHome();
						}
					}
				}
			}
		}
		return instance;
	}
	
	@Override
	public Integer countNumeroTentativasReinscricao(final String nrMatricula, final String codeLectivo) throws SQLException {
		Integer res = null;
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			
			final String query = Q_QUERY_COUNT_TENTATIVAS;

			conn = SigesNetDataUtil.getSigesConnection();
			
			int pos = 1;
			prepStat = conn.prepareStatement(query);
			prepStat.setString(pos++, nrMatricula);
			prepStat.setString(pos++, codeLectivo);
			
			final ResultSet resSet = prepStat.executeQuery();
			// COUNT(*) without GROUP BY returns one row, so res gets a number, zero when nothing
			// matches.
			if(resSet.next()){
				res = resSet.getInt(1);
			}			
			
			
		}finally{
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (final Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (final Throwable e) {
			}
		}
		
		return res;
	}
	
	@Override
	public TentativaData findTentativaById(final Integer nrTentativa, final String  cdLectivo,  final Long cdMatricula) throws SQLException {
		TentativaData res = null;

		
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			final String query = Q_QUERY_BY_ID;
			conn = SigesNetDataUtil.getSigesConnection();

			int pos = 1;
			prepStat = conn.prepareStatement(query);
			// Binds follow the WHERE order, and a null argument throws NullPointerException on
			// unboxing; null is returned when no row matches.
			prepStat.setLong(pos++, cdMatricula);			
			prepStat.setString(pos++, cdLectivo);		
			prepStat.setInt(pos++, nrTentativa);

			final ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = (TentativaData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (final Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (final Throwable e) {
			}
		}

		return res;
	}
}
