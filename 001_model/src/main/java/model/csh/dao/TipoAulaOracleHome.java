/*
 * Reads class types from CSD.T_TBTIPO_AULA_SUM, limited to rows whose DISPONIVEL is 'S', through
 * one instance created when the class loads. Each lookup opens its own connection and closes the
 * statement and the connection in finally, ignoring errors from closing.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class TipoAulaOracleHome extends TipoAulaHome {

	/**
	 * Singleton
	 */
	private static TipoAulaOracleHome instance = null;

	/**
	 * Query for data found
	 */
	private final String Q_BASE_FINDER = " select DS_TIPO AS Descricao, CD_TIPO as CodTipoAula "
										+ " from CSD.T_TBTIPO_AULA_SUM WHERE DISPONIVEL = 'S'  ";
	

	// ---------------------- PUBLIC INTERFACE----------------------------------
	static {
		instance = new TipoAulaOracleHome();
	}

	public static synchronized TipoAulaOracleHome getHome() {
		return instance;
	}
	
	@Override
	public ArrayList<TipoAulaData> findAllTipoAula() throws SQLException {
		ArrayList<TipoAulaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Lists every available type sorted by code ascending.
			prepStat = conn.prepareStatement(Q_BASE_FINDER + " ORDER BY CD_TIPO ASC ");
			ResultSet resSet = prepStat.executeQuery();
			// This empty list is overwritten by whatever curListRowsData returns.
			res = new ArrayList<TipoAulaData>();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try { prepStat.close(); } catch (Throwable e) { ; }
			try { conn.close(); } catch (Throwable e) { ; }
		}
		return res;
	}
	
	@Override
	public TipoAulaData findTipoAula(String codTipoAula) throws SQLException {
		
		TipoAulaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_BASE_FINDER + " AND CD_TIPO = ? ");
			
			prepStat.setString(1, codTipoAula);
			
			ResultSet resSet = prepStat.executeQuery();
			// Null when no available type has the code, which includes codes that exist but whose
			// DISPONIVEL is not 'S'.
			if (resSet.next()) {
				res = (TipoAulaData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try { prepStat.close(); } catch (Throwable e) { ; }
			try { conn.close(); } catch (Throwable e) { ; }
		}
		return res;
	}


}
