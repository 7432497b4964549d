/*
 * Declares abstract read and write operations on quick-link attributes, keyed by an int service
 * config id, an int quick link id and a String attribute key; every one of the six methods may
 * throw SQLException.
 */
package model.navbar.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/** Acesso aos atributos dos links rápidos (repositório do portal). */
public abstract class QuickLinkAttributesHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = QuickLinkAttributesData.class;

	/**
	 * deleteAttribute takes the full three-part key. deleteAttributes and findByQuickLink take
	 * only the two ids, and findByConfig takes only the config id.
	 */
	public abstract void deleteAttribute(int serviceconfigid, int quickLinkID, String attributeKey) throws SQLException;

	public abstract void deleteAttributes(int serviceconfigid, int quickLinkId) throws SQLException;

	public abstract ArrayList<QuickLinkAttributesData> findByConfig(int serviceconfigid) throws SQLException;

	public abstract ArrayList<QuickLinkAttributesData> findByQuickLink(int serviceconfigid, int quickLinkID) throws SQLException;

	public abstract void newAttribute(int serviceconfigid, int quickLinkID, String attributeKey, String attributeValue) throws SQLException;

	public abstract void updateAttribute(int serviceconfigid, int quickLinkID, String attributeKey, String attributeValue) throws SQLException;
}
