/*
 * Sets up shared input rows for the csd tests by running plain SQL on a SIGES connection, and
 * builds one-property Oracle orderings for the DAO calls. exec runs each statement in order on one
 * Statement and closes the connection in a finally block, so the connection is closed even when a
 * statement fails. docentes uses exec to insert the two teachers and their classes once per JVM,
 * guarded by a static flag, so several test classes can call it without repeating the same keys.
 */
package model.csd.dao;

import java.sql.Connection;
import java.sql.Statement;

import model.SigesNetDataUtil;

import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/** Input rows for the csd, csp and css tests, put into the SIGES stand-in with plain JDBC (keys 40xxxx). */
public class CsdRows {

	public static void exec(String... sql) throws Exception {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			Statement stat = conn.createStatement();
			for (String s : sql)
				stat.execute(s);
			stat.close();
		} finally {
			conn.close();
		}
	}

	/**
	 * Wraps one alias and direction in an ordering sized for one property; prepareQuery then turns
	 * the query into a subquery, e.g. order("Nome", "ASC") gives "select * from (...) q order by
	 * Nome ASC".
	 */
	public static OrderByClause order(String property, String direction) {
		OrderByClause res = new OracleOrderByClause(1);
		res.addProperty(property, direction);
		return res;
	}

	/**
	 * Set before the inserts run and read under the class lock, so only the first caller of
	 * docentes executes the inserts.
	 */
	private static boolean docentes;

	/** Two teachers, Ana (400001, department 41) and Bruno (400002, department 42), and their classes of 4019. */
	public static synchronized void docentes() throws Exception {
		if (docentes)
			return;
		docentes = true;
		// Teacher 400001 gets classes T2 and T1 of discipline 400001 in S1; teacher 400002 gets P1
		// in S1 and T1 in S2. The tests' period filters depend on this S1/S2 split.
		exec("INSERT INTO SIGES.T_INDIVIDUO (ID_INDIVIDUO, NOME, NM_COMPLETO, SEXO, EMAIL) VALUES (400001, 'Ana Maria Silva', 'Ana Maria Silva', 'F', 'ana@csd.pt')",
				"INSERT INTO SIGES.T_INDIVIDUO (ID_INDIVIDUO, NOME, NM_COMPLETO, SEXO, EMAIL) VALUES (400002, 'Bruno Costa', 'Bruno Costa', 'M', 'bruno@csd.pt')",
				"INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO, ID_INDIVIDUO, DOCENTE, ACTIVO, CD_DEPART, CD_INSTITUICAO, CD_UNID_ORG, CD_GRUPO_FUNC) VALUES (400001, 400001, 'S', 'S', 41, 40, 401, 402)",
				"INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO, ID_INDIVIDUO, DOCENTE, ACTIVO, CD_DEPART, CD_INSTITUICAO, CD_UNID_ORG, CD_GRUPO_FUNC) VALUES (400002, 400002, 'S', 'S', 42, 40, 401, 403)",
				"INSERT INTO CSD.T_DOC_TURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_DOCENTE) VALUES ('4019', 'S1', 400001, 'T2', 400001)",
				"INSERT INTO CSD.T_DOC_TURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_DOCENTE) VALUES ('4019', 'S1', 400001, 'T1', 400001)",
				"INSERT INTO CSD.T_DOC_TURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_DOCENTE) VALUES ('4019', 'S1', 400002, 'P1', 400002)",
				"INSERT INTO CSD.T_DOC_TURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_DOCENTE) VALUES ('4019', 'S2', 400002, 'T1', 400002)");
	}
}
