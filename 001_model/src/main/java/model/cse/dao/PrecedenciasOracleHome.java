/*
 * Reads precedence rows from an Oracle schema with three hand-written SQL queries, each run by one
 * public method. Each method opens its own connection, binds arguments by position, hands the
 * result set to the inherited row mappers, and closes the statement and connection in a finally
 * block. findAllDiscipPrec lists the *_PRE entries of one discipline, and
 * findDisciplinaPrecedenciasById fetches one row by its full key. findPrecedenciasInvalidas
 * returns precedence rows tied to a student's enrolments that the database rule function rejects.
 * The only shared state is the instance kept by getHome and the constant query strings.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.dif.exception.BusinessException;
import pt.digitalis.log.LogLevel;

/**
 * Oracle implementation of PrecedenciasHome; the SQL uses Oracle constructs such as DECODE, NVL,
 * INSTR and row-value IN lists, so it is tied to that dialect.
 */
public final class PrecedenciasOracleHome extends PrecedenciasHome {

	/**
	 * Created on the first getHome call and then returned to every later caller.
	 */
	private static PrecedenciasOracleHome instance = null;
	
	/**
	 * The method itself is static synchronized, so it already holds the lock on
	 * PrecedenciasOracleHome.class; the inner blocks lock that same object again, which the
	 * current thread re-enters at once, and only one thread at a time runs the null check and the
	 * creation.
	 */
	public static synchronized PrecedenciasOracleHome getHome() {
		if (instance == null) {
			synchronized (PrecedenciasOracleHome.class) {
				if (instance == null) {
					synchronized (PrecedenciasOracleHome.class) {
						instance = new PrecedenciasOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	/**
	 * Joins each DE row for the given CD_CURSO, CD_PLANO, CD_RAMO and CD_DISCIP to the *_PRE
	 * discipline's plan entry (PD), its catalogue entry (D) and its attributes (E), and joins DE
	 * to its own plan (P). P and D must have CD_PUBLICO 'S' and E must match the cdPEspecial
	 * argument. The DECODE yields E.CD_A_S_CUR only when the plan's CD_ORG_CURSO is 'C', otherwise
	 * NULL, and rows come out ordered by NR_CONJUNT.
	 */
	final private String Q_FIND_BY_CURSO_PLANO_RAMO_DISCIP =
		"SELECT " +
		"D.CD_DISCIP" + " AS " + FIELD_CD_DISCIP + ", " +  
		"D.DS_DISCIP" + " AS " + FIELD_DS_DIS_PRE + ", " + 
		"E.CD_A_S_CUR" + " AS " + FIELD_CD_A_S_CUR + ", " +  
		
		"DE.CD_DIS_PRE" + " AS " + FIELD_CD_DIS_PRE + ", " +  
		"DE.CD_CUR_PRE" + " AS " + FIELD_CD_CUR_PRE + ", " +  
		"DE.CD_RAM_PRE" + " AS " + FIELD_CD_RAM_PRE + ", " +  
		"DE.CD_PLA_PRE" + " AS " + FIELD_CD_PLA_PRE + ", " +
		"DECODE(P.CD_ORG_CURSO, 'C',E.CD_A_S_CUR, NULL)" + " AS " + FIELD_CD_A_S_CUR + ", " + 
		
		"DE.NR_CONJUNT" + " AS " + FIELD_NR_CONJUNT + ", " +  
		"PD.HOME_PAGE" + " AS " + FIELD_HOMEPAGE_PRE +		
		
		" FROM  CSE.T_DISPRECE DE, CSE.T_PLANDISC PD, CSE.T_PLANOS P, CSE.T_TBDISCIP D, CSE.T_PLANDISC_ATRIB E " +
		
		" WHERE PD.CD_CURSO = DE.CD_CUR_PRE AND PD.CD_PLANO = DE.CD_PLA_PRE AND PD.CD_RAMO = DE.CD_RAM_PRE AND PD.CD_DISCIP = DE.CD_DIS_PRE " +

		" AND   P.CD_CURSO = DE.CD_CURSO AND P.CD_PLANO = DE.CD_PLANO AND D.CD_DISCIP = DE.CD_DIS_PRE " +
		
		" AND   PD.CD_CURSO = E.CD_CURSO AND PD.CD_PLANO = E.CD_PLANO AND PD.CD_RAMO = E.CD_RAMO AND PD.CD_DISCIP = E.CD_DISCIP " + 

		" AND   DE.CD_CURSO = ? AND DE.CD_PLANO = ? AND DE.CD_RAMO = ? AND DE.CD_DISCIP = ? " +
		" AND   P.CD_PUBLICO = 'S' AND D.CD_PUBLICO = 'S' AND E.CD_PESPECIAL = ? " + 
		
		" ORDER BY DE.NR_CONJUNT ";		
	
	/**
	 * Returns the list curListRowsData builds from the rows. setInt auto-unboxes every Integer
	 * argument, so a null argument, cdDiscip included, throws NullPointerException before the
	 * query runs.
	 */
	@Override
	public ArrayList<PrecedenciasData> findAllDiscipPrec(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip, Integer cdPEspecial) throws SQLException {
		ArrayList<PrecedenciasData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			// A fresh connection is taken on each call and closed in the finally block, so nothing
			// is held between calls.
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_CURSO_PLANO_RAMO_DISCIP);
			int nPos = 1; 
			// Bind order must follow the placeholders in the SQL text: the four DE key columns,
			// then E.CD_PESPECIAL; nPos advances after each bind.
			prepStat.setInt(nPos++, cdCurso);
			prepStat.setInt(nPos++, cdPlano);
			prepStat.setInt(nPos++, cdRamo);
			// cdDiscip is bound through intValue, so only its int value reaches the query; a Long
			// outside the int range is narrowed.
			prepStat.setInt(nPos++, cdDiscip.intValue());
			prepStat.setInt(nPos++, cdPEspecial);
			
			// The result set is not closed on its own; closing the statement in the finally block
			// also closes it, as JDBC specifies.
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			// Close failures are swallowed so they cannot replace an exception thrown from the try
			// block or stop the connection from being closed next.
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}
		
		return res;
	}
	
	/**
	 * Selects one row of CSE.T_DISPRECE by its six key columns, with each column aliased to the
	 * FIELD_ names that the other queries also use.
	 */
	final private String Q_FIND_BY_PK =
		"SELECT " +
		"CD_CURSO" + " AS " + FIELD_CD_CURSO + ", " +  
		"CD_PLANO" + " AS " + FIELD_CD_PLANO + ", " + 
		"CD_RAMO" + " AS " + FIELD_CD_RAMO + ", " + 
		"CD_DISCIP" + " AS " + FIELD_CD_DISCIP + ", " +  
		"NR_CONJUNT" + " AS " + FIELD_NR_CONJUNT + ", " +  
		"CD_NIVEL" + " AS " + FIELD_CD_NIVEL + ", " +  
		"CD_CUR_PRE" + " AS " + FIELD_CD_CUR_PRE + ", " +  
		"CD_PLA_PRE" + " AS " + FIELD_CD_PLA_PRE + ", " +  
		"CD_RAM_PRE" + " AS " + FIELD_CD_RAM_PRE + ", " +  
		"CD_DIS_PRE" + " AS " + FIELD_CD_DIS_PRE + ", " +  
		"CD_GRU_PRE" + " AS " + FIELD_CD_GRU_PRE + ", " +  
		"CD_OPC_PRE" + " AS " + FIELD_CD_OPC_PRE +  
		" FROM  CSE.T_DISPRECE " + 
		" WHERE CD_CURSO = ? AND CD_PLANO = ? AND CD_RAMO = ? AND CD_DISCIP = ? AND NR_CONJUNT = ? AND CD_NIVEL = ? ";	
	
	/**
	 * Binds the six key values in WHERE-clause order and returns the first row mapped by
	 * curRowData, or null when no row matches; any further rows are not read. Null arguments fail
	 * on unboxing, as in findAllDiscipPrec.
	 */
	@Override
	public PrecedenciasData findDisciplinaPrecedenciasById(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip, Integer nrConjunt, Integer cdNivel)
			throws SQLException {
		PrecedenciasData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_PK);
			int nPos = 1; 
			prepStat.setInt(nPos++, cdCurso);
			prepStat.setInt(nPos++, cdPlano);
			prepStat.setInt(nPos++, cdRamo);
			prepStat.setInt(nPos++, cdDiscip.intValue());
			prepStat.setInt(nPos++, nrConjunt);
			prepStat.setInt(nPos++, cdNivel);
			
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = (PrecedenciasData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}
		
		return res;
	}

	/* Calculo do Conjunto */
	private String Q_FIND_BY_PRECEDENCIAS_LECTIVO_PERIODO = 
		"SELECT * FROM ( " +
		"SELECT " +
		"CD_CURSO" + " AS " + FIELD_CD_CURSO + ", " +  
		"CD_PLANO" + " AS " + FIELD_CD_PLANO + ", " + 
		"CD_RAMO" + " AS " + FIELD_CD_RAMO + ", " + 
		"CD_DISCIP" + " AS " + FIELD_CD_DISCIP + ", " +
		"NR_CONJUNT" + " AS " + FIELD_NR_CONJUNT + ", " +  
		"CD_CUR_PRE" + " AS " + FIELD_CD_CUR_PRE + ", " +  
		"CD_PLA_PRE" + " AS " + FIELD_CD_PLA_PRE + ", " +  
		"CD_RAM_PRE" + " AS " + FIELD_CD_RAM_PRE + ", " +  
		"CD_DIS_PRE" + " AS " + FIELD_CD_DIS_PRE + ", " +  
		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',CD_DIS_PRE, NULL, NULL, NULL,NULL, 'S')" + " AS " + FIELD_DS_DIS_PRE + ", " +
		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',CD_DISCIP, NULL, NULL, NULL,NULL, 'S')" + " AS " + FIELD_DS_DISCIP + ", " +
		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_CURSOS', 'NM_CURSO','#LANGUAGE#',CD_CUR_PRE, NULL, NULL, NULL,NULL, 'S')" + " AS " + FIELD_DS_CUR_PRE + ", " +
		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_PLANOS', 'NM_PLANO','#LANGUAGE#',CD_CUR_PRE,CD_PLA_PRE,NULL, NULL,NULL, 'S')" + " as " + FIELD_DS_PLA_PRE + ", " +
		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_RAMOS', 'NM_RAMO','#LANGUAGE#',CD_CUR_PRE, CD_PLA_PRE,CD_RAM_PRE ,NULL,NULL, 'S')" + " as " + FIELD_DS_RAM_PRE + ", " +
		"CD_OPC_PRE" + " AS " + FIELD_CD_OPC_PRE + ", " +
		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',CD_OPC_PRE, NULL, NULL, NULL,NULL, 'S')" + " AS " + FIELD_DS_OPC_PRE + ", " +
		"CD_GRU_PRE" + " AS " + FIELD_CD_GRU_PRE + ", " +
		"CD_NIVEL, NR_CONJUNT, TIPO " +
		" FROM   CSE.T_DISPRECE " +
		" WHERE (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP) IN ( " +
		"SELECT CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, NVL(I.CD_DIS_MAE, CD_DISCIP) AS CD_DISCIP " +
		"FROM ( SELECT CD_LECTIVO, CD_DURACAO, CD_ALUNO, CD_CURSO, " +
		"             CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, CD_DISCIP, CD_GRUPO, CD_DIS_MAE " +
		"      FROM   VWINSCRI I " +
		"      WHERE  CD_LECTIVO = ? " +
		"      AND    CD_DURACAO = DECODE(?, 'P', CD_DURACAO, ?) " +
		"      AND    CD_CURSO   = ? " +
		"      AND    CD_ALUNO   = ? " +
		"      AND    CD_STATUS  = 1 " +
		"      UNION ALL " +
		"      SELECT M.CD_LECTIVO, CD_DURACAO, CD_ALUNO, CD_CURSO, " +
		"             CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, CD_DISCIP, CD_GRUPO, CD_DIS_MAE " + 
		"      FROM   PRE_INSCRI PI, MATRICULAS_SIA_OPT M  " +
		"      WHERE  PI.CD_LECTIVO   = M.CD_LECTIVO " +
		"      AND    PI.NR_MATRICULA = M.NR_MATRICULA " +
		"      AND    INSTR(','|| CSE.P_VALIDACAO_REGRAS.DEVOLVE_TIP_INS_RESTRICAO(?, ?, ?)|| ',3,',','||PI.CD_TIP_INS||',') = 0 " +
		"      AND    PI.CD_PENDENTE  = 'S' " +
		"      AND    PI.CD_LECTIVO   = ? " +
		"      AND    PI.CD_DURACAO   = DECODE(?, 'P', PI.CD_DURACAO, ?) " +
		"      AND    M.CD_CURSO      = ? " +
		"      AND    M.CD_ALUNO      = ? ) I " +
		"WHERE  CSE.P_REGRAS_INSCRICAO.PRECED_INSCRICAO_VALIDA(I.CD_CURSO, I.CD_ALUNO, " +
		"                                                      I.CD_DISCIP, I.CD_GRUPO, I.CD_DIS_MAE, " +
		"                                                      I.CD_CUR_DIS, I.CD_PLA_DIS, I.CD_RAM_DIS, " + 
		"                                                      'VWINSCRI', 'N', ?, ?, ?) = 'N' ) " +
		" UNION ALL " +
		" SELECT ? AS " + FIELD_CD_CURSO + ", ? AS " + FIELD_CD_PLANO + ", ? AS " + FIELD_CD_RAMO + ", " +
		"CD_DISCIP" + " AS " + FIELD_CD_DISCIP + ", " +
		"NR_CONJUNT" + " AS " + FIELD_NR_CONJUNT + ", " +  
		"CD_CUR_PRE" + " AS " + FIELD_CD_CUR_PRE + ", " +  
		"CD_PLA_PRE" + " AS " + FIELD_CD_PLA_PRE + ", " +  
		"CD_RAM_PRE" + " AS " + FIELD_CD_RAM_PRE + ", " +  
		"CD_DIS_PRE" + " AS " + FIELD_CD_DIS_PRE + ", " +  
		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',CD_DIS_PRE, NULL, NULL, NULL,NULL, 'S')" + " AS " + FIELD_DS_DIS_PRE + ", " +
		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',CD_DISCIP, NULL, NULL, NULL,NULL, 'S')" + " AS " + FIELD_DS_DISCIP + ", " +
		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_CURSOS', 'NM_CURSO','#LANGUAGE#',CD_CUR_PRE, NULL, NULL, NULL,NULL, 'S')" + " AS " + FIELD_DS_CUR_PRE + ", " +
		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_PLANOS', 'NM_PLANO','#LANGUAGE#',CD_CUR_PRE,CD_PLA_PRE,NULL, NULL,NULL, 'S')" + " as " + FIELD_DS_PLA_PRE + ", " +
		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_RAMOS', 'NM_RAMO','#LANGUAGE#',CD_CUR_PRE, CD_PLA_PRE,CD_RAM_PRE ,NULL,NULL, 'S')" + " as " + FIELD_DS_RAM_PRE + ", " +
		"CD_OPC_PRE" + " AS " + FIELD_CD_OPC_PRE + ", " +
		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',CD_OPC_PRE, NULL, NULL, NULL,NULL, 'S')" + " AS " + FIELD_DS_OPC_PRE + ", " +
		"CD_GRU_PRE" + " AS " + FIELD_CD_GRU_PRE + ", " +
		"CD_NIVEL, NR_CONJUNT, TIPO " +
		" FROM   CSE.T_OPCPRECE P " +
		" WHERE (CD_GRUPO, CD_DISCIP) IN ( " +
		"SELECT CD_GRUPO, CD_DISCIP " +
		"FROM ( SELECT CD_LECTIVO, CD_DURACAO, CD_ALUNO, CD_CURSO, " +
		"             CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, CD_DISCIP, CD_GRUPO, CD_DIS_MAE " +
		"      FROM   VWINSCRI I " +
		"      WHERE  CD_LECTIVO = ? " +
		"      AND    CD_DURACAO = DECODE(?, 'P', CD_DURACAO, ?) " +
		"      AND    CD_CURSO   = ? " +
		"      AND    CD_ALUNO   = ? " +
		"      AND    CD_STATUS  = 1 " +
		"      UNION ALL " +
		"      SELECT M.CD_LECTIVO, CD_DURACAO, CD_ALUNO, CD_CURSO, " +
		"             CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, CD_DISCIP, CD_GRUPO, CD_DIS_MAE " +
		"      FROM   PRE_INSCRI PI, MATRICULAS_SIA_OPT M " +
		"      WHERE  PI.CD_LECTIVO   = M.CD_LECTIVO " +
		"      AND    PI.NR_MATRICULA = M.NR_MATRICULA " +
		"      AND    INSTR(','|| CSE.P_VALIDACAO_REGRAS.DEVOLVE_TIP_INS_RESTRICAO(?, ?, ?)|| ',3,',','||PI.CD_TIP_INS||',') = 0 " +
		"      AND    PI.CD_PENDENTE  = 'S' " +
		"      AND    PI.CD_LECTIVO   = ? " +
		"      AND    PI.CD_DURACAO   = DECODE(?, 'P', PI.CD_DURACAO, ?) " +
		"      AND    M.CD_CURSO      = ? " +
		"      AND    M.CD_ALUNO      = ? ) I   " +
		"WHERE  CSE.P_REGRAS_INSCRICAO.PRECED_INSCRICAO_VALIDA(I.CD_CURSO, I.CD_ALUNO, " +
		"                                                      I.CD_DISCIP, I.CD_GRUPO, I.CD_DIS_MAE, " +
		"                                                      I.CD_CUR_DIS, I.CD_PLA_DIS,I.CD_RAM_DIS, " +
		"                                                      'VWINSCRI', 'N', ?, ?, ?) = 'N' ) " + 
		" ) WHERE (SELECT COUNT(*) " +  
		"         FROM INSCRI I " +
		"         WHERE I.CD_CURSO = ? " +
		"         AND I.CD_ALUNO = ? " +
		"         AND I.CD_DISCIP = NVL(" + FIELD_CD_OPC_PRE + "," + FIELD_CD_DIS_PRE + ")" +
		"         AND CD_STATUS IN (2,DECODE(TIPO, 1,2,1))) = 0 " +
		"  ORDER BY " + FIELD_CD_CURSO + ", " + FIELD_CD_PLANO + ", " + FIELD_CD_RAMO + ", " + FIELD_CD_DISCIP + ", NR_CONJUNT, CD_NIVEL " ;
		
	/**
	 * Runs a two-branch UNION ALL for one student. The first branch takes T_DISPRECE rows for each
	 * enrolled discipline, using CD_DIS_MAE when it is set. The second takes T_OPCPRECE rows
	 * matched by CD_GRUPO and CD_DISCIP, with CD_CURSO, CD_PLANO and CD_RAMO copied from the
	 * arguments. Enrolments come from VWINSCRI rows with status 1 plus pending pre-enrolments, and
	 * only those for which PRECED_INSCRICAO_VALIDA returns 'N' count. The outer filter then drops
	 * rows whose NVL(CD_OPC_PRE, CD_DIS_PRE) discipline the student already has in INSCRI.
	 */
	@Override
	public ArrayList<PrecedenciasData> findPrecedenciasInvalidas(String cdLectivo, String cdDuracao, Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdAluno, Integer anoSemestre,
			String incluirPInsc, String language) throws SQLException {
		ArrayList<PrecedenciasData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// #LANGUAGE# sits inside quoted SQL literals in all twelve DEVOLVE_TRADUCAO calls, so
			// it is replaced as text rather than bound; languageLiteral supplies the value.
			prepStat = conn.prepareStatement(Q_FIND_BY_PRECEDENCIAS_LECTIVO_PERIODO.replace("#LANGUAGE#", languageLiteral(language)));
			
			// All 37 placeholders are bound in strict text order. Each branch binds the VWINSCRI
			// filters (cdLectivo, cdDuracao twice, cdCurso, cdAluno), the restriction-type
			// function (cdCurso, cdPlano, cdRamo), the same five pre-enrolment filters, and the
			// rule function's last three. The second branch starts with three extra binds, and the
			// final two feed the INSCRI count.
			int nPos = 1;
			prepStat.setString(nPos++, cdLectivo);
			// cdDuracao is bound twice for DECODE(?, 'P', CD_DURACAO, ?): with 'P' the test
			// becomes CD_DURACAO = CD_DURACAO and any non-null duration passes, while with '1'
			// only rows whose CD_DURACAO is '1' pass.
			prepStat.setString(nPos++, cdDuracao);
			prepStat.setString(nPos++, cdDuracao);
			prepStat.setInt(nPos++, cdCurso);
			prepStat.setLong(nPos++, cdAluno);
			// These three feed DEVOLVE_TIP_INS_RESTRICAO. Its comma list is extended with ',3,'
			// and searched for ','||CD_TIP_INS||',', so a returned '1,5' becomes ',1,5,3,' and
			// pre-enrolments of type 1, 5 or 3 are excluded while type 7 is kept.
			prepStat.setInt(nPos++, cdCurso);
			prepStat.setInt(nPos++, cdPlano);
			prepStat.setInt(nPos++, cdRamo);
			prepStat.setString(nPos++, cdLectivo);
			prepStat.setString(nPos++, cdDuracao);
			prepStat.setString(nPos++, cdDuracao);
			prepStat.setInt(nPos++, cdCurso);
			prepStat.setLong(nPos++, cdAluno);
			// These are the last three arguments of PRECED_INSCRICAO_VALIDA, after the fixed
			// 'VWINSCRI' and 'N'; only enrolments for which it returns 'N' feed the IN list.
			prepStat.setInt(nPos++, anoSemestre);
			prepStat.setString(nPos++, cdLectivo);
			prepStat.setString(nPos++, incluirPInsc);
			// Start of the T_OPCPRECE branch: these three become the selected CD_CURSO, CD_PLANO
			// and CD_RAMO of every row that branch returns.
			prepStat.setInt(nPos++, cdCurso);
			prepStat.setInt(nPos++, cdPlano);
			prepStat.setInt(nPos++, cdRamo);
			prepStat.setString(nPos++, cdLectivo);
			prepStat.setString(nPos++, cdDuracao);
			prepStat.setString(nPos++, cdDuracao);
			prepStat.setInt(nPos++, cdCurso);
			prepStat.setLong(nPos++, cdAluno);
			prepStat.setInt(nPos++, cdCurso);
			prepStat.setInt(nPos++, cdPlano);
			prepStat.setInt(nPos++, cdRamo);
			prepStat.setString(nPos++, cdLectivo);
			prepStat.setString(nPos++, cdDuracao);
			prepStat.setString(nPos++, cdDuracao);
			prepStat.setInt(nPos++, cdCurso);
			prepStat.setLong(nPos++, cdAluno);
			prepStat.setInt(nPos++, anoSemestre);
			prepStat.setString(nPos++, cdLectivo);
			prepStat.setString(nPos++, incluirPInsc);
			// This final pair feeds the outer INSCRI count, and a row survives only when the count
			// is zero. With TIPO 1 the status list is (2,2), so only status 2 counts; any other
			// TIPO, NULL included, checks statuses 2 and 1.
			prepStat.setInt(nPos++, cdCurso);
			prepStat.setLong(nPos++, cdAluno);
			
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} catch (SQLException e) {
			int nPos = 1;
			BusinessException businessException = new BusinessException("Calculo Precedências Inválidas", e);
			businessException.addToExceptionContext("SQL:", Q_FIND_BY_PRECEDENCIAS_LECTIVO_PERIODO.replace("#LANGUAGE#", languageLiteral(language)));
			businessException.addToExceptionContext((nPos++)+"", cdLectivo);
			businessException.addToExceptionContext((nPos++)+"", cdDuracao);
			businessException.addToExceptionContext((nPos++)+"", cdDuracao);
			businessException.addToExceptionContext((nPos++)+"", cdCurso);
			businessException.addToExceptionContext((nPos++)+"", cdAluno);
			businessException.addToExceptionContext((nPos++)+"", cdCurso);
			businessException.addToExceptionContext((nPos++)+"", cdPlano);
			businessException.addToExceptionContext((nPos++)+"", cdRamo);
			businessException.addToExceptionContext((nPos++)+"", cdLectivo);
			businessException.addToExceptionContext((nPos++)+"", cdDuracao);
			businessException.addToExceptionContext((nPos++)+"", cdDuracao);
			businessException.addToExceptionContext((nPos++)+"", cdCurso);
			businessException.addToExceptionContext((nPos++)+"", cdAluno);
			businessException.addToExceptionContext((nPos++)+"", anoSemestre);
			businessException.addToExceptionContext((nPos++)+"", cdLectivo);
			businessException.addToExceptionContext((nPos++)+"", incluirPInsc);
			businessException.addToExceptionContext((nPos++)+"", cdCurso);
			businessException.addToExceptionContext((nPos++)+"", cdPlano);
			businessException.addToExceptionContext((nPos++)+"", cdRamo);
			businessException.addToExceptionContext((nPos++)+"", cdLectivo);
			businessException.addToExceptionContext((nPos++)+"", cdDuracao);
			businessException.addToExceptionContext((nPos++)+"", cdDuracao);
			businessException.addToExceptionContext((nPos++)+"", cdCurso);
			businessException.addToExceptionContext((nPos++)+"", cdAluno);
			businessException.addToExceptionContext((nPos++)+"", cdCurso);
			businessException.addToExceptionContext((nPos++)+"", cdPlano);
			businessException.addToExceptionContext((nPos++)+"", cdRamo);
			businessException.addToExceptionContext((nPos++)+"", cdLectivo);
			businessException.addToExceptionContext((nPos++)+"", cdDuracao);
			businessException.addToExceptionContext((nPos++)+"", cdDuracao);
			businessException.addToExceptionContext((nPos++)+"", cdCurso);
			businessException.addToExceptionContext((nPos++)+"", cdAluno);
			businessException.addToExceptionContext((nPos++)+"", anoSemestre);
			businessException.addToExceptionContext((nPos++)+"", cdLectivo);
			businessException.addToExceptionContext((nPos++)+"", incluirPInsc);
			businessException.addToExceptionContext((nPos++)+"", cdCurso);
			businessException.addToExceptionContext((nPos++)+"", cdAluno);
			businessException.log(LogLevel.ERROR);
			throw e;
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Produces the text placed inside the quoted '#LANGUAGE#' literal. Null gives "PT"; otherwise
	 * the value is upper-cased and each single quote is doubled so it cannot end the literal, so
	 * "en" gives "EN" and "a'b" gives "A''B".
	 */
	private static String languageLiteral(String language) {
		return language == null ? "PT" : language.toUpperCase().replace("'", "''");
	}

}
