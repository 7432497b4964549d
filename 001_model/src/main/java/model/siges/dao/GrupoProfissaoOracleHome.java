/*
 * Reads active, public profession groups from SIGES.T_TBGRUPO_PROF, either all of them or one by
 * code, through a single shared instance obtained from getHome. Each finder takes a connection
 * from SigesNetDataUtil, runs one prepared query, maps the rows with the inherited curListRowsData
 * or curRowData using DATA_OBJECT_CLASS, and closes the statement and connection in a finally
 * block. Apart from the singleton and its constant query texts, nothing is kept between calls.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import model.SigesNetDataUtil;

public class GrupoProfissaoOracleHome extends GrupoProfissaoHome{
	private static GrupoProfissaoOracleHome instance=null;
	private final String Q_FIND_ALL = "SELECT CD_GRUPO_PROF AS cdGrupoProf , "+ 
									  " DS_GRUPO_PROF AS  dsGrupoProf "+ 
									  "FROM SIGES.T_TBGRUPO_PROF "+ 
									  " WHERE ACTIVO = 'S' " + 
									  " AND PUBLICO = 'S' ";
	
	private final String Q_FIND_BY_ID = "SELECT CD_GRUPO_PROF AS cdGrupoProf , "+ 
	" DS_GRUPO_PROF AS  dsGrupoProf "+ 
	"FROM SIGES.T_TBGRUPO_PROF "+ 
	" WHERE ACTIVO = 'S' " + 
	" AND PUBLICO = 'S' "+
	" AND CD_GRUPO_PROF = ? ";
	
	/**
	 * The whole method is synchronized, so concurrent first calls still create only one instance,
	 * and every later call gets that same object back.
	 */
	public static synchronized GrupoProfissaoOracleHome getHome()
	{
		if(instance == null)
		{
			synchronized(GrupoProfissaoOracleHome.class)
			{
				if(instance == null)
				{
					synchronized(GrupoProfissaoOracleHome.class)
					{
						instance = new GrupoProfissaoOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	/**
	 * Metodo que retorna todos os grupos de profissoes activos e publicos
	 * @throws SQLException
	 */
	@Override
	public List<GrupoProfissaoData> findAllGrupoProfissao() throws SQLException{
	    
		List<GrupoProfissaoData> res = null;
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    
	    try
	    {	    	
	    	String query = Q_FIND_ALL;	
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(query);
			ResultSet resSet = prepStat.executeQuery();
		    // The inherited mapper's result is cast without a check, so the element type depends
		    // on DATA_OBJECT_CLASS matching GrupoProfissaoData.
		    res = (List<GrupoProfissaoData>) curListRowsData(resSet, DATA_OBJECT_CLASS);
	    }
	    finally
	    {
	    	// Close errors are swallowed so they cannot replace an exception thrown in the try
	    	// block. Under JDBC, closing the statement also closes its ResultSet.
	    	try{if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if(conn != null) conn.close();}catch(Throwable e){}
	    }
		
	    return res;
	}
	
	@Override
	public GrupoProfissaoData findGrupoProfissaoById(Integer grupoProfissaoId) throws SQLException {
		GrupoProfissaoData res = null;
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    
	    try
	    {	    	
	    	String query = Q_FIND_BY_ID;	
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(query);
			// setInt unboxes the Integer, so a null id throws NullPointerException before the
			// query runs.
			prepStat.setInt(1, grupoProfissaoId);
			ResultSet resSet = prepStat.executeQuery();
			// Only the first row is mapped. An unknown code, or a group that is not both ACTIVO
			// and PUBLICO 'S', leaves the result null.
			if(resSet.next())
		    res = (GrupoProfissaoData) curRowData(resSet, DATA_OBJECT_CLASS);
	    }
	    finally
	    {
	    	try{if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if(conn != null) conn.close();}catch(Throwable e){}
	    }
		
	    return res;
	}
}
