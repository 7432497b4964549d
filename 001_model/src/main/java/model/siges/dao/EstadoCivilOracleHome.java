package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * Classe que faz a gestão da tabela T_TBEST_CIVIL na BDORACLE do SIGES.
 * 
 */
public class EstadoCivilOracleHome extends EstadoCivilHome
{
	/** Query para obter todos os Estados Civis existentes */
	private static final String Q_SELECT_BASE_APOIO_DEFICIENCIAS 	= " select ID_EST_CIVIL as IdEstadoCivil," +
																	"   DS_EST_CIVIL as DsEstadoCivil " +
																	" from siges.T_TBEST_CIVIL" +
																	" where cd_publico = 'S' " +
																	"ORDER BY DS_EST_CIVIL";

	/** Variavel utilizada no padrao Singleton da classe */
	private static EstadoCivilOracleHome instance = null;
	
	/** Método utilizado no padrao Singleton da classe para obter a instancia unica desta classe */
	public static synchronized EstadoCivilOracleHome getHome()
	{
		if (instance == null)
		{
			synchronized(EstadoCivilOracleHome.class)
			{
				if (instance == null)
				{
					synchronized (EstadoCivilOracleHome.class)
					{
						instance = new EstadoCivilOracleHome();
					}
				}
			}
		}
		
		return instance;
	}

	public ArrayList<EstadoCivilData> findAll() throws SQLException 
	{
		ArrayList<EstadoCivilData> res = null;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;
	
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			StringBuffer query = new StringBuffer(Q_SELECT_BASE_APOIO_DEFICIENCIAS);
			
			prepStat = conn.prepareStatement(query.toString());
	
			ResultSet resSet = prepStat.executeQuery();	
			res = curListRowsData(resSet, EstadoCivilOracleHome.DATA_OBJECT_CLASS);
		}
		finally
		{
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return res;
	}	

}
