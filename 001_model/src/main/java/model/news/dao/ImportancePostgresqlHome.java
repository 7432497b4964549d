/*
 * Reads and writes the news importance levels kept in the PostgreSQL table news.importance, each
 * with an ID, a description and an order number. One shared instance comes from getHome. Inserts
 * and updates share insertOrUpdate, and an insert without an ID first calls nextID, which takes
 * the current highest ID plus one. Each method opens its own repository connection and closes the
 * statement and the connection in a finally block.
 */
package model.news.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DataUtil;

import util.sql.OrderByClause;

public class ImportancePostgresqlHome extends ImportanceHome
{

    private static final String Q_BASE_FINDER = " select importanceID as ImportanceID " +  
												",description as Description " +  
												",orderNumber as OrderNumber " +  
												"from news.importance ";
	
	private static final String Q_COUNT = "select count(*) from news.importance ";

	private static final String Q_DELETE = "delete from news.importance where importanceID = ?";

	private static final String Q_FIND_BY_ID = " select importanceID as ImportanceID " +  
												",description as Description " +  
												",orderNumber as OrderNumber " +  
												"from news.importance  where importanceID = ?";

	private static final String Q_INSERT = "insert into news.importance (description,orderNumber,importanceID) values (?,?,?)";

	/**
	 * On an empty table max returns NULL, which getLong reads as 0, so the first generated ID is
	 * 0; with IDs 1 to 7 present the next is 8.
	 */
	private static final String Q_NEXT_ID = " select max(importanceID)+1 from news.importance ";

	private static final String Q_UPDATE = "update news.importance set description = ?, orderNumber = ? where importanceID = ?";

	private static ImportanceHome instance = null;

	/**
	 * The static synchronized method holds this class's monitor, while the inner blocks lock
	 * ImportanceHome.class; the instance is created on the first call and reused after.
	 */
	public static synchronized ImportanceHome getHome()
	{
		if(instance == null)
			synchronized(ImportanceHome.class)
			{
				if(instance == null)
				{
					synchronized(ImportanceHome.class)
					{
						instance = new ImportancePostgresqlHome();
					}
				}
			}
		return instance;
	}

	@Override
	public long countAll() throws SQLException
	{
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = DataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_COUNT);
			ResultSet resSet = prepStat.executeQuery();
			// count(*) yields one row; the check leaves 0 if none came back.
			if(resSet.next())
				res = resSet.getLong(1);
		}
		finally
		{
			try
			{
				if(prepStat != null)
					prepStat.close();
			}
			catch(Throwable e)
			{
			}
			try
			{
				if(conn != null)
					conn.close();
			}
			catch(Throwable e)
			{
			}
		}
		return res;
	}

	@Override
	public void deleteRecord(Integer importanceID) throws SQLException
	{
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = DataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_DELETE);
			// The Integer is unboxed when bound, so a null ID throws NullPointerException before
			// the delete runs.
			prepStat.setInt(1,importanceID);
			prepStat.executeUpdate();
		}
		finally
		{
			try
			{
				if(prepStat != null)
					prepStat.close();
			}
			catch(Throwable e)
			{
			}
			try
			{
				if(conn != null)
					conn.close();
			}
			catch(Throwable e)
			{
			}
		}
	
	}

	@Override
	public ArrayList<ImportanceData> findAll(OrderByClause orderBy) throws SQLException
	{
		ArrayList<ImportanceData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = DataUtil.getRepositoryConnection();
			String runQuery = Q_BASE_FINDER;
			// Without an ordering the base query runs as is; otherwise the string returned by
			// prepareQuery is what gets prepared.
			if(orderBy != null)
				runQuery = orderBy.prepareQuery(runQuery);
		
			prepStat = conn.prepareStatement(runQuery);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}
		finally
		{
			try
			{
				if(prepStat != null)
					prepStat.close();
			}
			catch(Throwable e)
			{
			}
			try
			{
				if(conn != null)
					conn.close();
			}
			catch(Throwable e)
			{
			}
		}
		return res;
	
	}

	@Override
	public ImportanceData findByID(Integer importanceID) throws SQLException
	{
		ImportanceData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = DataUtil.getRepositoryConnection();
			String query = Q_FIND_BY_ID;
		
			prepStat = conn.prepareStatement(query);
			prepStat.setInt(1,importanceID);
			ResultSet resSet = prepStat.executeQuery();
			// Returns null when no row has this ID.
			if(resSet.next())
				res = (ImportanceData) curRowData(resSet, DATA_OBJECT_CLASS);
		}
		finally
		{
			try
			{
				if(prepStat != null)
					prepStat.close();
			}
			catch(Throwable e)
			{
			}
			try
			{
				if(conn != null)
					conn.close();
			}
			catch(Throwable e)
			{
			}
		}
		return res;
	}

	@Override
	public void insert(ImportanceData importanceData) throws SQLException
	{
		insertOrUpdate(importanceData, false);
	}
	
	/**
	 * Q_INSERT and Q_UPDATE take description, order number and ID in the same positional order,
	 * which lets one binding sequence serve both statements.
	 */
	public void insertOrUpdate(ImportanceData importanceData, boolean isUpdate) throws SQLException
	{
		String query = isUpdate ? Q_UPDATE : Q_INSERT;

		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = DataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(query);
			int pos = 1;
			// new records without an ID get the next free one
			if(!isUpdate && (importanceData.getImportanceID() == null || importanceData.getImportanceID().equals("")))
			{
				importanceData.setImportanceID(nextID()+"");
			}
			prepStat.setString(pos++,importanceData.getDescription());
			// Order number and ID are held as strings and parsed here, so a null or non-numeric
			// value throws NumberFormatException, and the finally block still closes statement and
			// connection; an update generates no ID, so the ID must already be set.
			prepStat.setInt(pos++,Integer.parseInt(importanceData.getOrderNumber()));
			prepStat.setInt(pos++,Integer.parseInt(importanceData.getImportanceID()));
			prepStat.execute();
		}
		finally
		{
			try
			{
				if(prepStat != null)
					prepStat.close();
			}
			catch(Throwable e)
			{
			}
			try
			{
				if(conn != null)
					conn.close();
			}
			catch(Throwable e)
			{
			}
		}
	}
	
	public long nextID() throws SQLException
	{
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = DataUtil.getRepositoryConnection();
			String query = Q_NEXT_ID;
		
			prepStat = conn.prepareStatement(query);
			ResultSet resSet = prepStat.executeQuery();
			if(resSet.next())
				res = resSet.getLong(1);
		}
		finally
		{
			try
			{
				if(prepStat != null)
					prepStat.close();
			}
			catch(Throwable e)
			{
			}
			try
			{
				if(conn != null)
					conn.close();
			}
			catch(Throwable e)
			{
			}
		}
		return res;
	}
	
	/**
	 * Overwrites the description and order number of the row with the object's ID; if no row has
	 * that ID, nothing changes and no error is raised.
	 */
	@Override
	public void update(ImportanceData importanceData) throws SQLException
	{
		insertOrUpdate(importanceData, true);
	}	

}
