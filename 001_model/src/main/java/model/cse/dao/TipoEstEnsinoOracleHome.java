/*
 * Returns the active, public types of teaching establishment from CSE.T_TBTIP_EST_ENSINO, ordered
 * by description, as TipoEstEnsinoData objects built by the inherited curListRowsData. The shared
 * instance comes from getHome, and each call opens and closes its own connection.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * @see model.cse.dao.TipoEstEnsinoHome
 */
final public class TipoEstEnsinoOracleHome extends TipoEstEnsinoHome{

    /**
     * @see model.cse.dao.TipoEstEnsinoHome
     */
    private static TipoEstEnsinoOracleHome instance = null;

    /**
     * Rows qualify only when both ACTIVO and CD_PUBLICO are 'S'.
     */
    private final String FIND_ALL_TIPO_EST_ENSINO = "SELECT "
	    + " CD_TIP_EST_ENSINO AS CdTipEstEnsino, " + " DS_TIP_EST_ENSINO AS DsTipEstEnsino, "
	    + " PROTEGIDO AS Protegido" + " FROM CSE.T_TBTIP_EST_ENSINO " + " WHERE ACTIVO = 'S' AND CD_PUBLICO = 'S'"
	    + " ORDER BY DS_TIP_EST_ENSINO ";
    
    /**
     * @see model.cse.dao.TipoEstEnsinoHome
     */
    public synchronized static TipoEstEnsinoOracleHome getHome() {
	// Because getHome is synchronized, concurrent first calls still create a single instance.
	if (instance == null) {
	    synchronized (TipoEstEnsinoOracleHome.class) {
		if (instance == null) {
		    synchronized (TipoEstEnsinoOracleHome.class) {
			instance = new TipoEstEnsinoOracleHome();
		    }
		}
	    }
	}
	return instance;
    }
    
    /**
     * @see model.cse.dao.TipoEstEnsinoHome
     */
    @Override
    public ArrayList<TipoEstEnsinoData> findAllTiposEstabelecimentoEnsino() throws SQLException {

	ArrayList<TipoEstEnsinoData> res = null;
	Connection conn = null;
	PreparedStatement prepStat = null;

	try {
	    conn = SigesNetDataUtil.getSigesConnection();
	    prepStat = conn.prepareStatement(FIND_ALL_TIPO_EST_ENSINO);
	    ResultSet resSet = prepStat.executeQuery();
	    res = curListRowsData(resSet, DATA_OBJECT_CLASS);

	} finally {
	    // The statement is closed first, then the connection; errors while closing are ignored, so
	    // an exception from the query still reaches the caller.
	    try {
		if (prepStat != null)
		    prepStat.close();
	    } catch (Throwable e) {
	    }
	    try {
		if (conn != null)
		    conn.close();
	    } catch (Throwable e) {
	    }
	}

	return res;
    }
}
