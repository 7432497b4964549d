/*
 * Reads revision-type rows (CD_TIPO, DS_TIPO, CD_EMOLUME) from WEB_CSE.T_TBTIPOS_REVISAO, either
 * every row or one by code. Each query takes its own connection from SigesNetDataUtil, maps rows
 * through the inherited curListRowsData or curRowData with DATA_OBJECT_CLASS, and closes the
 * statement and then the connection in finally. getHome hands out one lazily created shared
 * instance.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class TiposRevisaoOracleHome extends TiposRevisaoHome {

    private static final String Q_FIND_ALL =
        "SELECT CD_TIPO CdTipo, DS_TIPO DsTipo, CD_EMOLUME CdEmolume FROM WEB_CSE.T_TBTIPOS_REVISAO";


    private static final String Q_FIND_BY_ID =
        "SELECT CD_TIPO CdTipo, DS_TIPO DsTipo, CD_EMOLUME CdEmolume FROM WEB_CSE.T_TBTIPOS_REVISAO WHERE CD_TIPO = ? ";

    private static TiposRevisaoOracleHome instance = null;

    /**
     * Because the whole method is synchronized, the first call creates the instance and every
     * later call returns that same object.
     */
    public static synchronized TiposRevisaoOracleHome getHome() {
        if (instance == null) {
            synchronized (TiposRevisaoOracleHome.class) {
                if (instance == null)
                    synchronized (TiposRevisaoOracleHome.class) {
                        instance = new TiposRevisaoOracleHome();
                    }
            }
        }
        return instance;
    }

    public TiposRevisaoOracleHome() {
    }

    /* BASIC QUERIES */

    @Override
    public ArrayList<TiposRevisaoData> findAll() throws SQLException{
        ArrayList<TiposRevisaoData> res = null;
        Connection conn =null;
        Statement stat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            stat = conn.createStatement();
            ResultSet resSet = stat.executeQuery(Q_FIND_ALL);
            // The cast assumes the inherited mapper returns an ArrayList of TiposRevisaoData.
            res = (ArrayList<TiposRevisaoData>) curListRowsData(resSet,DATA_OBJECT_CLASS);
        } finally {
            // Close failures are swallowed so they can neither replace the query's own exception
            // nor discard a result already built.
            try {
                if (stat != null)
                    stat.close();
            } catch (Throwable e2) {}
            try {
                if (conn != null)
                    conn.close();
            } catch (Throwable e2) {}
        }
        return res;
    }

    @Override
    public TiposRevisaoData findById(Integer id) throws SQLException{
        TiposRevisaoData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_BY_ID);
            // setInt unboxes id, so a null id throws NullPointerException before any query runs.
            prepStat.setInt(1,id);
            ResultSet resSet = prepStat.executeQuery();
            // Only the first matching row is mapped; when nothing matches, null is returned.
            if (resSet.next())
                res = (TiposRevisaoData) curRowData(resSet,DATA_OBJECT_CLASS);
        }finally {
            try {
                if (prepStat != null)
                    prepStat.close();
            } catch (Throwable e2) {}
            try {
                if (conn != null)
                    conn.close();
            } catch (Throwable e2) {}
        }
        return res;
    }
    
}
