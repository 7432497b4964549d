/*
 * Declares the question lookups that a concrete subclass must implement; both return
 * RegistrationQuestionData and pass any SQLException to the caller.
 */
package model.sigesadmin.dao.autoregisto;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/** Acesso às perguntas do auto-registo (repositório do portal). */
public abstract class RegistrationQuestionHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = RegistrationQuestionData.class;

	public abstract ArrayList<RegistrationQuestionData> findRegistrationQuestionByGroupId(int groupId) throws SQLException;

	/**
	 * Takes the question key together with groupId, whereas the list lookup needs only the group.
	 */
	public abstract RegistrationQuestionData findRegistrationQuestionById(String question, int groupId) throws SQLException;
}
