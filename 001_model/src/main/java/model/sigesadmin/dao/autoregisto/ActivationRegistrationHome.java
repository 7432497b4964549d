/*
 * Declares the activation-registration operations that a database-specific home implements, each
 * throwing SQLException: insert a whole ActivationRegistrationData, find by id or by the five cd
 * filters, and delete by id.
 */
package model.sigesadmin.dao.autoregisto;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/** Acesso às activações dos auto-registos (repositório do portal). */
public abstract class ActivationRegistrationHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ActivationRegistrationData.class;

	public abstract void deleteActivationRegistrationById(String activationId) throws SQLException;

	/**
	 * Returns an ArrayList rather than one row, unlike the by-id lookup.
	 */
	public abstract ArrayList<ActivationRegistrationData> findActivationRegistration(String cdAluno, String cdCurso,
			String cdCandidato, String cdLectivo, String cdFuncionario) throws SQLException;

	public abstract ActivationRegistrationData findActivationRegistrationById(String activationId) throws SQLException;

	public abstract void insertActivationRegistration(ActivationRegistrationData activation) throws SQLException;
}
