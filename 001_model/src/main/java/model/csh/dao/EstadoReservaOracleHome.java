/*
 * Reads reservation states, as code and description pairs, from WEB_CSH.T_TBEST_RESERVA, either
 * all of them or one by code. The private constructor and the static initializer leave a single
 * instance, which getHome returns. Each finder opens its own connection and closes the statement
 * and then the connection in a finally block, ignoring any failure while closing.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import model.SigesNetDataUtil;

/**
 * 
 * Consultas para tabela de Estados das reservas.
 *
 */
public class EstadoReservaOracleHome extends EstadoReservaHome {

	/*
	 * singleton instance
	 */
	private static EstadoReservaOracleHome instance=null;

	public static synchronized EstadoReservaOracleHome getHome() {
		return instance;
	}
	
	static {
		instance=  new EstadoReservaOracleHome();
	}
	
	private EstadoReservaOracleHome() {}

	/**
	 * There is no order by, so findAll returns the states in whatever order the database yields
	 * them.
	 */
	private final String Q_BASE_FINDER=" select cd_estado CdEstado, ds_estado DsEstado from WEB_CSH.T_TBEST_RESERVA";

	/**
	 * Starts with a space because Q_BASE_FINDER ends right after the table name.
	 */
	private final String WHERE_CD_ESTADO= " where cd_estado=? ";

	@Override
	public List<EstadoReservaData> findAll() throws SQLException {
		List<EstadoReservaData> res=null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        
        try { /* ... identificar a conexao... */
        	conn=SigesNetDataUtil.getSigesConnection();
             
              prepStat = conn.prepareStatement(Q_BASE_FINDER);
              ResultSet resSet = prepStat.executeQuery();
             
              res=curListRowsData(resSet, DATA_OBJECT_CLASS);
      } finally {
            try { if (prepStat!=null) prepStat.close(); } catch (Throwable e) {};
            try { if (conn!=null) conn.close(); } catch (Throwable e) {};
      }
      return res;
	}

	@Override
	public EstadoReservaData findById(Integer cdEstado) throws SQLException {
		EstadoReservaData res=null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try { /* ... identificar a conexao... */
			conn=SigesNetDataUtil.getSigesConnection();

            prepStat = conn.prepareStatement(Q_BASE_FINDER+WHERE_CD_ESTADO);
			int i=1;
			// cdEstado is unboxed, so a null argument throws NullPointerException. When no state
			// has the code, the method returns null.
			prepStat.setInt(i++, cdEstado);
            ResultSet resSet = prepStat.executeQuery();

            if (resSet.next()) {
                res = (EstadoReservaData) curRowData(resSet, DATA_OBJECT_CLASS);
            }
      } finally {
			try { if (prepStat!=null) prepStat.close(); } catch (Throwable e) {};
            try { if (conn!=null) conn.close(); } catch (Throwable e) {};
      }
      return res;
    }

}
