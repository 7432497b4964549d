/*
 * Reads identification types from SIGES.T_TBTIPOS_ID over a connection from SigesNetDataUtil. It
 * aliases the columns and passes the result set to the inherited curListRowsData or curRowData
 * with DATA_OBJECT_CLASS. One shared instance, built when the class loads, serves both lookups.
 * Each call opens its own connection and closes the statement and connection in a finally block,
 * ignoring close errors, so the query's own SQLException is what reaches the caller.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class TiposIdOracleHome extends TiposIdHome {

    /* Instancia del DAO. */
    private static TiposIdOracleHome instance = null;
    
    static {
        // Created eagerly in the static initializer, so getHome needs no locking and always
        // returns this same object.
        instance = new TiposIdOracleHome();
    }

    public static TiposIdOracleHome getHome() {
        return instance;
    }

    /* QUERYS ****************************************/

    private final String Q_FIND_ALL = 
    	"select " +
        	"t.CD_TIPO_ID as TipoId, " +
        	"t.DS_TIPO_ID as DsTipoId, " +
        	"t.DS_ABRV_ID as DsAbrevId, " +
        	"t.PROTEGIDO as Protegido, " +
        	"t.DT_EMIS_OBR as DtEmissaoObr, " +
        	"t.DT_VAL_OBR as DtValidacaoObr, " +
        	"t.ARQ_ID_OBR  as ArquivoIdent " +
		"from " +
			"SIGES.T_TBTIPOS_ID t ";

    /**
     * Reuses the full select and adds only the key filter, so a lookup by id is not limited to
     * public rows as findAllTiposIdentificacao is.
     */
    private final String Q_FIND_BY_ID = 
    	Q_FIND_ALL +
		" where "+
			" t.CD_TIPO_ID = ?";

    /* METODOS *************************************/

	/**
	 * @overrides
	 * @see model.siges.dao.TiposIdHome#findAllTiposIdentificacao()
	 */
	@Override
	public ArrayList<TiposIdData> findAllTiposIdentificacao() throws SQLException {
		ArrayList<TiposIdData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // The public filter has to stay out of Q_FIND_ALL: Q_FIND_BY_ID appends its own where,
            // and a second WHERE would be invalid SQL. The trailing space in Q_FIND_ALL keeps this
            // concatenation valid.
            prepStat = conn.prepareStatement(Q_FIND_ALL +" WHERE cd_publico= 'S'");
            ResultSet resSet = prepStat.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {if (prepStat != null) {prepStat.close();}} catch (Throwable e) {}
            try {if (conn != null) {conn.close();}} catch (Throwable e) {}
        }
        return res;
	}

	/**
	 * @overrides
	 * @see model.siges.dao.TiposIdHome#findTiposIdById(java.lang.Integer)
	 */
	@Override
	public TiposIdData findTiposIdById(Integer tiposId) throws SQLException {
		TiposIdData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_BY_ID);
            // The Integer is unboxed here, so a null id throws NullPointerException before any
            // query runs.
            prepStat.setInt(1, tiposId);
            ResultSet resSet = prepStat.executeQuery();
            // Only the first row is mapped, and null is returned when no row has the id.
            if (resSet.next()) {
                res = (TiposIdData) curRowData(resSet, DATA_OBJECT_CLASS);
            }
        } finally {
            try {if (prepStat != null) {prepStat.close();}} catch (Throwable e) {}
            try {if (conn != null) {conn.close();}} catch (Throwable e) {}
        }
        return res;	
	}

}
