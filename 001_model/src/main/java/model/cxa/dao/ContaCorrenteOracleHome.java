/*
 * Provides Oracle-backed storage and lookup of current-account records through a single shared
 * instance. Creation calls a stored function that returns the new account number, and the lookups
 * map the first matching row via curRowData and DATA_OBJECT_CLASS. The balance figures come from
 * package functions evaluated against dual. Each public method opens its own connection from
 * SigesNetDataUtil, runs one statement, and closes the statement and connection in finally.
 */
package model.cxa.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import model.SigesNetDataUtil;
import model.cxa.ContaCorrenteData;

public class ContaCorrenteOracleHome extends ContaCorrenteHome {
	/**
	 * The first placeholder receives the function's NUMERIC return value, and the seven after it
	 * are the input arguments that createContaCorrente binds in order.
	 */
	private static final String F_INSERT_CONTACORRENTE =
	    "begin ?:=MANU_CXA.INSERIR_CONTA_CORREN( ?, ?, ?, ?, ?, ?, ? ); end;";
	private static final String Q_FIND_ALL = " select" + " NR_CONTA as CodConta," +
	  " CC_TYPE as TipoConta," + " CD_CANDIDATO as CodCandidato," + " CD_CURSO as CodCurso," +
	  " CD_ALUNO as CodAluno," + " CD_ENTIDAD as CodEntidade," + " CD_FUNC as CodFuncionario," +
	  " CD_ESTADO as Estado," + " CD_LECT_CAND as AnoLectivoCandidato," + " DT_ABERTURA as DataAbertura," +
	  " DT_FECHO as DataFecho" + " FROM CXA.T_CONTASCORRENTES";

	private static final String Q_FIND_BY_CONTA = " select" + " NR_CONTA as CodConta," +
	  " CC_TYPE as TipoConta," + " CD_CANDIDATO as CodCandidato," + " CD_CURSO as CodCurso," +
	  " CD_ALUNO as CodAluno," + " CD_ENTIDAD as CodEntidade," + " CD_FUNC as CodFuncionario," +
	  " CD_ESTADO as Estado," + " CD_LECT_CAND as AnoLectivoCandidato," + " DT_ABERTURA as DataAbertura," +
	  " DT_FECHO as DataFecho" + " FROM CXA.T_CONTASCORRENTES WHERE NR_CONTA = ?";

	/**
	 * The database resolves the account number with CC_ALUNO from course then student. If that
	 * function yields NULL, the equality matches no row.
	 */
	private static final String Q_FIND_NR_CONTA_BY_ALUNO_CURSO = " select" + " NR_CONTA as CodConta," +
	  " CC_TYPE as TipoConta," + " CD_CANDIDATO as CodCandidato," + " CD_CURSO as CodCurso," +
	  " CD_ALUNO as CodAluno," + " CD_ENTIDAD as CodEntidade," + " CD_FUNC as CodFuncionario," +
	  " CD_ESTADO as Estado," + " CD_LECT_CAND as AnoLectivoCandidato," + " DT_ABERTURA as DataAbertura," +
	  " DT_FECHO as DataFecho" + " FROM CXA.T_CONTASCORRENTES WHERE NR_CONTA = cxa.p_manu_cxa.CC_ALUNO(?,?) ";

	/**
	 * calc_saldo_conta appears twice because the currency description is computed from the balance
	 * itself. The same account number must therefore fill all four placeholders.
	 */
	private static final String Q_FIND_SALDO =
	    "select cxa.p_manu_cxa.calc_saldo_conta(?), cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.calc_saldo_conta(?)), cxa.p_manu_cxa.CALC_RECEB_CONTA(?),cxa.p_manu_cxa.CALC_DIVIDA_CONTA(?) from dual";

	/**
	 * Created eagerly when the class loads, so getHome always returns this one object.
	 */
	private static ContaCorrenteOracleHome instance =
	    new ContaCorrenteOracleHome();

	public static ContaCorrenteOracleHome getHome() {
		return instance;
	}

	/**
	 * Each absent argument is bound with setNull and a SQL type so that pos still advances and
	 * later values keep their positions. For example, a student call ("A", null, null, 5, 100L,
	 * null, null) fills positions 2 to 8 as A, NULL, NULL, 5, 100, NULL, NULL.
	 */
	private Long createContaCorrente(String type, Integer cd_candidato, String cd_lectivo, Integer cd_curso,
	    Long cd_aluno, Integer cd_entidade, Integer cd_funcionario, Integer cd_pre_candidato) throws SQLException {
		Connection conn = null;
		CallableStatement callStatment = null;
		Long result = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			callStatment = conn.prepareCall(F_INSERT_CONTACORRENTE);
			// Position 1 is the out parameter, so the inputs start at 2.
			callStatment.registerOutParameter(pos++, Types.NUMERIC);

			if (type == null) {
				callStatment.setNull(pos++, Types.CHAR);
			} else {
				callStatment.setString(pos++, type);
			}
			if (cd_candidato == null) {
				callStatment.setNull(pos++, Types.NUMERIC);
			} else {
				callStatment.setInt(pos++, cd_candidato);
			}
			if (cd_lectivo == null) {
				callStatment.setNull(pos++, Types.VARCHAR);
			} else {
				callStatment.setString(pos++, cd_lectivo);
			}
			if (cd_curso == null) {
				callStatment.setNull(pos++, Types.NUMERIC);
			} else {
				callStatment.setInt(pos++, cd_curso);
			}
			if (cd_aluno == null) {
				callStatment.setNull(pos++, Types.NUMERIC);
			} else {
				callStatment.setLong(pos++, cd_aluno);
			}
			if (cd_entidade == null) {
				callStatment.setNull(pos++, Types.NUMERIC);
			} else {
				callStatment.setInt(pos++, cd_entidade);
			}
			if (cd_funcionario == null) {
				callStatment.setNull(pos++, Types.NUMERIC);
			} else {
				callStatment.setInt(pos++, cd_funcionario);
			}
			callStatment.execute();
			// If the function returns SQL NULL, getLong gives 0 rather than null.
			result = callStatment.getLong(1);
		} finally {
			// Close errors are swallowed so that an exception from the try block is not replaced
			// and the connection close still runs.
			try {
				if (callStatment != null)
					callStatment.close();
			} catch (Throwable e) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
			}
		}
		return result;
	}

	@Override
	public Long createContaCorrenteforAluno(Integer cd_curso, Long cd_aluno) throws SQLException {
		// A student account sets only the type "A", the course and the student. Every other
		// argument is passed as null.
		return createContaCorrente("A", null, null, cd_curso, cd_aluno, null, null, null);
	}

	@Override
	public ContaCorrenteData findContaCorrente(Integer _codCurso, Long _codAluno) throws SQLException {
		ContaCorrenteData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_NR_CONTA_BY_ALUNO_CURSO);
			// The Integer and Long arguments are auto-unboxed, so a null course or student throws
			// NullPointerException before the query runs.
			prepStat.setInt(1, _codCurso);
			prepStat.setLong(2, _codAluno);
			ResultSet resSet = prepStat.executeQuery();
			// Only the first row is mapped. With no match the method returns null.
			if (resSet.next()) {
				res = (ContaCorrenteData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable e) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
			}
		}
		return res;
	}

	@Override
	public ContaCorrenteData findContaCorrente(Long _codConta) throws SQLException {
		ContaCorrenteData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_CONTA);
			// A null account number fails here on unboxing.
			prepStat.setLong(1, _codConta);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = (ContaCorrenteData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable e) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
			}
		}
		return res;
	}

	@Override
	public Object[] getSaldoConta(Long codConta) throws SQLException {
		Object[] res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_SALDO);
			prepStat.setLong(1, codConta);
			prepStat.setLong(2, codConta);
			prepStat.setLong(3, codConta);
			prepStat.setLong(4, codConta);
			ResultSet resSet = prepStat.executeQuery();
			// Selecting from dual yields one row, so the array is normally filled as balance,
			// currency description, amount received and debt. Any NULL numeric result becomes 0.0
			// through getDouble.
			if (resSet.next()) {
				res = new Object[4];
				res[0] = new Double(resSet.getDouble(1));
				res[1] = resSet.getString(2);
				res[2] = new Double(resSet.getDouble(3));
				res[3] = new Double(resSet.getDouble(4));
			}
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable e) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
			}
		}
		return res;
	}
}
