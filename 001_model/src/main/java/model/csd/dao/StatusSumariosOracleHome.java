package model.csd.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * Implementacao Oracle concreta da Factory para a entidade
 * StatusSumariosData.
 * 
 * @see model.csd.dao.StatusSumariosData
 */
public class StatusSumariosOracleHome extends StatusSumariosHome
{
    /**
     * Devolve a instancia unica da classe.
     */
    public static synchronized StatusSumariosOracleHome getHome()
    {
        if( instance==null)
            synchronized( StatusSumariosOracleHome.class)
            {
                if( instance==null)
                    synchronized( StatusSumariosOracleHome.class)
                    {
                        if( instance==null)
                            instance = new StatusSumariosOracleHome(); 
                    }
            }
        
        return instance;        
    }
    
    // Query's
	private final String Q_FIND_ALL_STATUS_SUMARIOS = 
		" select cd_sta_sum as CdStatusSumario, " +
		" ds_sta_sum as DsStatusSumario, " +
		" cd_publica as CdPublica, " +
		" protegido as Protegido " +
		" from csd.t_tbstasumarios ";
		
	private final String Q_FIND_STATUS_SUMARIOS_BY_ID = 
		" select cd_sta_sum as CdStatusSumario, " +
		" ds_sta_sum as DsStatusSumario, " +
		" cd_publica as CdPublica, " +
		" protegido as Protegido " +
		" from csd.t_tbstasumarios where cd_sta_sum = ? ";
		

	/**
     * Procura na base de dados Oracle todos os Status de Sumarios.
     * 
     * @return Lista de elementos da entidade <b>StatusSumariosData</b>.
     * @throws SQLException
     * @see model.csd.dao.StatusSumariosData
     * @see model.csd.dao.StatusSumariosHome#findAllStatusSumarios
     */
	public ArrayList<StatusSumariosData> findAllStatusSumarios() throws SQLException {
		ArrayList<StatusSumariosData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			
			String query = Q_FIND_ALL_STATUS_SUMARIOS; 
			
			prepStat = conn.prepareStatement(query);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);			
		} finally {
			try { prepStat.close(); } catch (Throwable e) {}
			try { conn.close(); } catch (Throwable e) {}
		} 
	    
	    return res;
	}
	

	/**
     * Procura na base de dados Oracle o Status de Sumarios descrito pelo
     * codigo.
     * 
     * @param codStatusSumario Codigo do Status de Sumarios.
     * @return Elemento da entidade <b>StatusSumariosData</b>.
     * @throws SQLException
     * @see model.csd.dao.StatusSumariosData 
	 * @see model.csd.dao.StatusSumariosHome#findStatusSumariosById
     */
	public StatusSumariosData findStatusSumariosById(Integer codStatusSumario)
	throws SQLException 
	{
		StatusSumariosData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			
			String query = Q_FIND_STATUS_SUMARIOS_BY_ID; 
			
			prepStat = conn.prepareStatement(query);
			
			prepStat.setInt(1, codStatusSumario.intValue());
		
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {								
				res = (StatusSumariosData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try { prepStat.close(); } catch (Throwable e) {}
			try { conn.close(); } catch (Throwable e) {}
		} 
	        
	    return res;
	}
	
    
    /** Instancia unica da classe. */
    private static StatusSumariosOracleHome instance = null;
}
