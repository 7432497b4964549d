/*
 * Looks up moeda rows in Oracle through one shared instance. Each method opens a connection from
 * SigesNetDataUtil, runs one prepared query and closes the statement and connection in finally,
 * ignoring any close errors.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.cxa.MoedaData;

public class MoedaOracleHome extends MoedaHome {
	
	private static final String Q_FIND = "SELECT CD_MOEDA as CdMoeda,DS_MOEDA as DsMoeda,DS_CENTESIMAS as DsCentesimas,DS_SIGLA as DsSigla FROM TBMOEDAS ";
	/**
	 * Joins the cxa configuration table with the moedas table on CD_MOEDA, so the result is the
	 * sigla of the moeda that the configuration points to.
	 */
	private static final String Q_FIND_SIGLA_MOEDA = "SELECT tm.DS_SIGLA as cSigla FROM CXA.T_CONFIG_CXA cc, CXA.T_TBMOEDAS tm where tm.CD_MOEDA = cc.CD_MOEDA ";
	private static final String Q_WHERE_CD_MOEDA = " WHERE CD_MOEDA=?";

	private static MoedaOracleHome instance = new MoedaOracleHome();
	
	public static MoedaOracleHome getHome() {
		return instance;
	}
	
	@Override
	public String findSiglaMoedaRef() throws SQLException  {
		String res = null;
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_SIGLA_MOEDA);
			ResultSet resSet = prepStat.executeQuery();
				// Only the first row is read, and null is returned when the configuration has no
				// matching moeda.
				if(resSet.next()) {
					res = resSet.getString(1);
				}
		} finally {
			try {
				if(prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if(conn!=null) conn.close();
			} catch (Throwable t) {}
		}
		return res;
	}
	
	@Override
	public MoedaData getMoedaBycdMoeda(Integer cdMoeda) throws SQLException {
		MoedaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Q_FIND has no where clause of its own, so Q_WHERE_CD_MOEDA supplies the single
			// placeholder. cdMoeda must be non-null because setInt unboxes it.
			prepStat = conn.prepareStatement(Q_FIND + Q_WHERE_CD_MOEDA);
			
			prepStat.setInt(1, cdMoeda);
			ResultSet resSet = prepStat.executeQuery();
			if(resSet.next()) {
				// null is returned when no moeda has this code.
				res = (MoedaData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if(prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if(conn!=null) conn.close();
			} catch (Throwable t) {}
		}
		return res;
		
	}

}
