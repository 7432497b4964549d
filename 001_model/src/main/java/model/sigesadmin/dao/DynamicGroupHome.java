/*
 * Declares the dynamic-group operations that a database-specific home implements, each throwing
 * SQLException: count, list all or the immediate ones, find by groupID, create, update and delete.
 */
package model.sigesadmin.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;
import util.sql.OrderByClause;

/** Acesso aos grupos dinâmicos (repositório do portal). */
public abstract class DynamicGroupHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = DynamicGroupData.class;

	public abstract int countAll() throws SQLException;

	/**
	 * Takes only groupID and profileID; the other four fields appear only among
	 * updateDynamicGroup's parameters.
	 */
	public abstract DynamicGroupData createDynamicGroup(String groupID, String profileID) throws SQLException;

	public abstract void deleteDynamicGroup(String groupID) throws SQLException;

	public abstract ArrayList<DynamicGroupData> findAll(OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<DynamicGroupData> findAllImmediate(String groupId) throws SQLException;

	public abstract DynamicGroupData findByGroupID(String groupID) throws SQLException;

	/**
	 * Passes credentialsupdatemessage last, after immediate, while DynamicGroupData lists
	 * credentialsUpdateMessage before immediate, so arguments must be matched by name, not by
	 * position.
	 */
	public abstract void updateDynamicGroup(String groupID, String profileID, String startDate, String endDate,
			String immediate, String credentialsupdatemessage) throws SQLException;
}
