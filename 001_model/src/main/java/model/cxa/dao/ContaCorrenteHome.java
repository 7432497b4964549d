/*
 * Declares the current-account lookups a concrete home must supply: create an account for a course
 * and student, find one by course and student or by account code, and read its balance.
 */
package model.cxa.dao;

import java.sql.SQLException;

import model.cxa.ContaCorrenteData;
import model.dao.BaseHome;

public abstract class ContaCorrenteHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ContaCorrenteData.class;

	public abstract Long createContaCorrenteforAluno(Integer cd_curso, Long cd_aluno) throws SQLException;

	public abstract ContaCorrenteData findContaCorrente(Integer _codCurso, Long _codAluno) throws SQLException;

	public abstract ContaCorrenteData findContaCorrente(Long _codConta) throws SQLException;

	public abstract Object[] getSaldoConta(Long codConta) throws SQLException;
}
