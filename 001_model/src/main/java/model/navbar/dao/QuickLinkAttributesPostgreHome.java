/*
 * Stores and reads key/value attributes of navbar quick links in the PostgreSQL table
 * navbar.quicklinkattributes, where a row is identified by a service configuration id, a quick
 * link id and an attribute key. One shared instance is handed out by getHome. Every operation
 * takes its own connection from DataUtil, binds its arguments to one of the fixed SQL strings
 * below and runs it. It then closes the statement and the connection in a finally block, so no
 * connection state carries over between calls.
 */
package model.navbar.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DataUtil;

public class QuickLinkAttributesPostgreHome extends QuickLinkAttributesHome
{

	/**
	 * Created on the first getHome call and reused afterwards.
	 */
	private static QuickLinkAttributesPostgreHome instance = null;

	private final String Q_DELETE = "delete from navbar.quicklinkattributes where serviceconfigid = ? and quicklinkid = ? and attributekey = ?";
	private final String Q_DELETE_ATTRIBUTES = "delete from navbar.quicklinkattributes where serviceconfigid = ? and quicklinkid = ? ";
	private final String Q_INSERT_NEW = "insert into navbar.quicklinkattributes(serviceconfigid,quicklinkid,attributekey,attributevalue) values(?,?,?,?)";
	private final String Q_SELECT_ALL = "select serviceconfigid as ServiceConfigId, quicklinkid as QuickLinkID, attributekey as AttributeKey, attributeValue as AttributeValue from navbar.quicklinkattributes";
	private final String Q_SELECT_BY_CONFIGID_SERVICE = "select serviceconfigid as ServiceConfigId, quicklinkid as QuickLinkID, attributekey as AttributeKey, attributeValue as AttributeValue from navbar.quicklinkattributes where serviceconfigid = ?";
	private final String Q_SELECT_BY_QUICKLINK = "select serviceconfigid as ServiceConfigId, quicklinkid as QuickLinkID, attributekey as AttributeKey, attributeValue as AttributeValue from navbar.quicklinkattributes where serviceconfigid = ? and quicklinkid = ?";
	/**
	 * The new value is the first parameter and the three key columns follow, so updateAttribute
	 * binds in that order rather than in the order of its own arguments.
	 */
	private final String Q_UPDATE = "update navbar.quicklinkattributes set attributevalue = ? where serviceconfigid = ? and quicklinkid = ? and attributekey = ?";

	/**
	 * Being static synchronized, the method already holds this class's monitor, and the nested
	 * blocks re-enter that same monitor, so one instance is built on the first call and every
	 * later call returns it.
	 */
	public static synchronized QuickLinkAttributesPostgreHome getHome()
	{
		if(instance == null)
			synchronized(QuickLinkAttributesPostgreHome.class)
			{
				if(instance == null)
				{
					synchronized(QuickLinkAttributesPostgreHome.class)
					{
						instance = new QuickLinkAttributesPostgreHome();
					}
				}
			}
		return instance;
	}

	/**
	 * Removes the single attribute that matches all three key parts; if none matches, nothing
	 * changes and no error is raised.
	 */
	@Override
	public void deleteAttribute(int serviceconfigid, int quickLinkID, String attributeKey) throws SQLException
	{
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = DataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_DELETE);
			prepStat.setInt(1, serviceconfigid);
			prepStat.setInt(2, quickLinkID);
			prepStat.setString(3, attributeKey);
			prepStat.execute();
		}
		finally
		{
			// Close errors are swallowed so that a failure here does not replace an SQLException
			// thrown by the statement, and the statement is closed before the connection it was
			// prepared on.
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

	/**
	 * Removes every attribute of one quick link within one service configuration, whatever its
	 * key.
	 */
	@Override
	public void deleteAttributes(int serviceconfigid, int quickLinkId) throws SQLException
	{
		Connection conn = null;
		PreparedStatement prepStat = null;

		try
		{
			conn = DataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_DELETE_ATTRIBUTES);
			prepStat.setInt(1, serviceconfigid);
			prepStat.setInt(2, quickLinkId);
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

	@Override
	public ArrayList<QuickLinkAttributesData> findByConfig(int serviceconfigid) throws SQLException
	{
		ArrayList<QuickLinkAttributesData> res = new ArrayList<QuickLinkAttributesData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = DataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_SELECT_BY_CONFIGID_SERVICE);
			prepStat.setInt(1, serviceconfigid);
			ResultSet resSet = prepStat.executeQuery();
			// Mapping rows to objects is left to the inherited curListRowsData for the configured
			// data class, unlike findByQuickLink, which maps each column by hand.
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

	/**
	 * Returns an empty list, not null, when the link has no attributes.
	 */
	@Override
	public ArrayList<QuickLinkAttributesData> findByQuickLink(int serviceconfigid, int quickLinkID) throws SQLException
	{
		ArrayList<QuickLinkAttributesData> res = new ArrayList<QuickLinkAttributesData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = DataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_SELECT_BY_QUICKLINK);
			prepStat.setInt(1, serviceconfigid);
			prepStat.setInt(2, quickLinkID);
			ResultSet resSet = prepStat.executeQuery();
			while(resSet.next())
			{
				QuickLinkAttributesData data = new QuickLinkAttributesData();
				// The ids are read with getString, so the data object holds them as text even
				// though these methods take them as ints.
				data.setServiceConfigId(resSet.getString("ServiceConfigId"));
				data.setQuickLinkID(resSet.getString("QuickLinkID"));
				data.setAttributeKey(resSet.getString("AttributeKey"));
				data.setAttributeValue(resSet.getString("AttributeValue"));
				res.add(data);
			}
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
	 * Adds one attribute row; nothing here checks first for an existing row with the same three
	 * keys.
	 */
	@Override
	public void newAttribute(int serviceconfigid, int quickLinkID, String attributeKey, String attributeValue) throws SQLException
	{
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = DataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_INSERT_NEW);
			prepStat.setInt(1, serviceconfigid);
			prepStat.setInt(2, quickLinkID);
			prepStat.setString(3, attributeKey);
			prepStat.setString(4, attributeValue);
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

	/**
	 * Only changes the value of an existing attribute: if no row matches the three keys, the
	 * update affects no rows and raises no error, so a missing attribute must be added with
	 * newAttribute.
	 */
	@Override
	public void updateAttribute(int serviceconfigid, int quickLinkID, String attributeKey, String attributeValue) throws SQLException
	{
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = DataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_UPDATE);
			prepStat.setString(1, attributeValue);
			prepStat.setInt(2, serviceconfigid);
			prepStat.setInt(3, quickLinkID);
			prepStat.setString(4, attributeKey);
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

}
