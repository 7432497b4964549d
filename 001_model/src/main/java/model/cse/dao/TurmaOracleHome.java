/*
 * Provides the Oracle-backed lookups and updates for turmas used during enrolment. Each public
 * method opens its own connection through SigesNetDataUtil.getSigesConnection, binds parameters by
 * position, and closes its statements and then the connection in a finally block, ignoring any
 * close failure. findByTurmaUnica and findTurmasVagasDisciplina build SQL from constant fragments
 * plus optional clauses, so the bind order must follow the order in which clauses are appended.
 * findTurmasDisciplina calls database functions that return SQL text and then runs that text as a
 * subquery. processarTurmasInscricao and validaTurmasInscricao hand enrolment data to database
 * functions and turn their results into an exception or a list of messages.
 */
package model.cse.dao;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * Implements the TurmaHome lookups against the Oracle schema and is reached through the eager
 * singleton from getHome.
 */
public class TurmaOracleHome extends TurmaHome {
	/**
	 * Function call whose result is SQL text; the result is registered as parameter 1 and the 16
	 * placeholders follow, so a full bind uses indexes 1 to 17.
	 */
	private static final String CALL_ESCOLHER_TURMA =
		"BEGIN " +
		" :RES:=SIA_OPTICO.P_MANU_SIA_OPTICO.SQL_ESCOLHER_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); " +
		" END;";

	/**
	 * Same shape as CALL_ESCOLHER_TURMA but with 15 placeholders, so callers bind one value fewer
	 * (no ignoraParam).
	 */
	private static final String CALL_TURMAS_GENERICAS =
		"BEGIN " +
		" :RES:=SIA_OPTICO.P_MANU_SIA_OPTICO.SQL_TURMAS_GENERICAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); " +
		" END;";

	/**
	 * Function call whose result is registered as parameter 1; processarTurmasInscricao treats a
	 * non-null result as an error message.
	 */
	private static final String CALL_PROCESSAR_TURMAS_INSCRICAO =
		"BEGIN " +
		" :RES:=CSE.P_MANU_CSE.PROCESSAR_TURMAS_INSCRICAO(?,?,?,?); " +
		" END;";

	/**
	 * Base query with 27 placeholders, bound in fixed order by findTurmasVagasDisciplina before
	 * any appended filter. ORDEM is a string: ORD_TURMA + 1 followed by three 4-digit zero-padded
	 * segments. Example: ORD_TURMA 2, first flag 'N' and CD_TIP_ALU 1 gives segment "9999"; with
	 * the course flag 'S' and a non-null T.CD_CURSO the next segment is "0000". It ends with a
	 * trailing space so the appended "AND ..." filters join correctly.
	 */
	private static final String TURMAS_VAGAS_DISCIPLINA_BASE =
		"SELECT T.CD_TURMA, " +
		"      T.ORD_TURMA + 1 || " +
		"      LPAD( DECODE( DECODE(?, 'S', " +
		"                    DECODE(V.CD_TIP_ALU, ?, -1, V.CD_TIP_ALU), V.CD_TIP_ALU), " +
		"                    -1, 0, 1, 9999, V.CD_TIP_ALU ), 4, '0' ) || " +
		"      LPAD( DECODE(?,'S', DECODE( T.CD_CURSO,  NULL, 9999, 0), 0), 4, '0' ) || " +
		"      LPAD( DECODE(?, 'S', DECODE( T.CD_REGIME, NULL, 9999, 0), 0), 4, '0' ) ORDEM " +
		"FROM   VWTURMAS T, TURVAGAS V " +
		"WHERE  T.CD_LECTIVO = V.CD_LECTIVO " +
		"AND    T.CD_DURACAO = V.CD_DURACAO " +
		"AND    T.CD_DISCIP  = V.CD_DISCIP " +
		"AND    T.CD_TURMA   = V.CD_TURMA " +
		"AND    T.CD_LECTIVO = ? " +
		"AND    T.CD_DURACAO = ? " +
		"AND    T.CD_DISCIP  = ? " +
		"AND    T.ESTADO     = 'S' " +
		"AND ( (V.CD_TIP_ALU = DECODE( ?,  'N', DECODE(?, 'S', 99999, 1), 99999)) " +
		"     OR " +
		"     (V.CD_TIP_ALU = DECODE( ?, 'S', ?, 99999 )) " +
		"     OR " +
		"     (V.CD_TIP_ALU IN (SELECT DECODE( ?, 'S', 99999, CD_TIP_ALU ) " +
		"                       FROM   TIPALUNO " +
		"                       WHERE  CD_LECTIVO = ? " +
		"                       AND    CD_DURACAO IN (?, 'A') " +
		"                       AND    CD_CURSO   = ? " +
		"                       AND    CD_ALUNO   = ? " +
		"						UNION " +
		"						SELECT DECODE( ?, 'S', 99999, CD_TIP_ALU ) " +
		"						FROM   PRE_TIPALUNO " +
		"                       WHERE  CD_LECTIVO = ? " +
		"                       AND    CD_DURACAO IN (?, 'A') " +
		"                       AND    CD_CURSO   = ? " +
		"                       AND    CD_ALUNO   = ?)) " +
		") " +
		"AND    DECODE( ? , 'N', 0, V.NR_ALU_INS ) < DECODE( ?, 'N', 1, V.NR_MAX_ALU ) " +
		"AND    NVL(T.CD_CURSO,  -1) IN (  -1, DECODE(?,'S', ?, T.CD_CURSO ) ) " +
		"AND    NVL(T.CD_REGIME,' ') IN ( ' ', DECODE(?, 'S', ?, T.CD_REGIME) ) ";

    /**
     * Appended last in findByTurmaUnica, so results are limited to rows whose discipline has
     * cd_publico 'S'.
     */
    private static final String WHERE_CD_PUBLICO = " AND d.cd_publico='S' ";

    /**
     * Select list with aliased columns and a FROM over two tables but no WHERE; callers must
     * append the join condition (t.cd_discip = d.cd_discip) themselves.
     */
    private static final String WHERE_WEBCT_BASE = 
			" SELECT T.CD_LECTIVO AS CdLectivo, " + 
			" T.CD_DURACAO AS CdDuracao, " + 
			" T.CD_DISCIP AS CdDiscip, " + 
			" D.DS_DISCIP AS DsDiscip, " + 
			" D.DS_ABREVIATURA AS DsDiscipAbrev, " + 
			" T.CD_TURMA AS CdTurma, " + 
			" T.CD_CURSO AS CdCurso, " + 
			" T.CD_A_S_CUR AS CdASCur, " + 
			" T.NR_MAX_ALU AS NrMaxAlu, " + 
			" T.NR_MIN_ALU AS NrMinAlu, " + 
			" T.NR_ALU_INS AS NrAluIns, " + 
			" T.CD_REGIME AS CdRegime" + 
			" FROM CSE.T_TURMA t, cse.t_tbdiscip d ";

	/**
	 * Function call that returns a database array type; the result is registered as parameter 1,
	 * followed by four inputs.
	 */
	private static String P_VALIDA_TURMAS_INSCRICAO =
		"begin " +
		"? := sia_optico.p_manu_sia_optico.VALIDA_TURMAS_INSCRICAO(?, ?, ?, ? );" + 
		" end;";
	
	/**
	 * Created eagerly in the static block below, so getHome never returns null once the class is
	 * loaded.
	 */
	private static TurmaOracleHome instance = null;  

	static {
		instance = new TurmaOracleHome();
	}

	/**
	 * Obtain the single instance of the TurmaOracleHome object.
	 * 
	 * @return the TurmaOracleHome instance.
	 */ 
	public static synchronized TurmaOracleHome getHome() {
		// Returns the instance created at class load; synchronisation is not needed to build it.
		return instance;
	}

    /**
     * Find the turmas according to the input parameters for the CD_LECTIVO.
     * 
     * @param cdLectivo the school year of the turmas
     * @param cdDuracao indicates the period of the turmas
     * @param tipoTurma indicates the type of turma, T, PL, TP, etc
     * @param turmaUnica the turma unica to filter by
     * @param cdRegime indicates the regime of the turma
     * @return an arraylist with the found turmas
     * @throws SQLException when a serious error happens in the database system.
     */
    @Override
    public ArrayList<TurmaData> findByTurmaUnica(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime) throws SQLException {

        // Starts the WHERE clause, so it must come after any extra FROM table such as the
        // T_TURMAS_TURDIS join below.
        final String WHERE_DISCIPLINA_WEBCT_BASE 				= "where t.cd_lectivo = ? and d.cd_discip = t.cd_discip";
        // Extra table joined only when turmaUnica is given; it must be appended before the WHERE
        // clause because it extends the FROM list.
        final String FROM_DISCIPLINA_WEBCT_TURMA_UNICA  		= ", CSE.T_TURMAS_TURDIS ttd ";
        final String WHERE_DISCIPLINA_WEBCT_TURMA_UNICA 		= " and ttd.cd_curso = t.cd_curso and ttd.cd_lectivo = t.cd_lectivo and ttd.turma_unica = ? and ttd.cd_discip = t.cd_discip and ttd.turma = t.cd_turma";
        // Prefix match that needs tipoTurma bound twice, once for LENGTH and once for the
        // comparison. Example: "TP" compares substr(cd_turma, 1, 2) with "TP", matching "TP1".
        final String WHERE_TIPO_TURMA           				= " and substr(t.cd_turma, 1, LENGTH(?)) = ? ";
        final String WHERE_CD_DURACAO           				= " and t.cd_duracao = ? ";
        final String WHERE_CD_REGIME                            = " and t.cd_regime = ? ";
        
        ArrayList<TurmaData> res = null; 

        Connection conn = null;
        PreparedStatement prepStat = null;

        try {

            conn = SigesNetDataUtil.getSigesConnection();
            
            // Clauses are appended in the same order the placeholders are bound below: cdLectivo,
            // turmaUnica, tipoTurma twice, cdDuracao, cdRegime.
            StringBuffer query = new StringBuffer(WHERE_WEBCT_BASE);
            
            // A null turmaUnica skips the T_TURMAS_TURDIS join entirely, instead of filtering on a
            // null value.
            if (turmaUnica != null) {
            	query.append(FROM_DISCIPLINA_WEBCT_TURMA_UNICA);
            	query.append(WHERE_DISCIPLINA_WEBCT_BASE);
            	query.append(WHERE_DISCIPLINA_WEBCT_TURMA_UNICA);
            } else {
            	query.append(WHERE_DISCIPLINA_WEBCT_BASE);
            }

            if (tipoTurma!=null) {
            	query.append(WHERE_TIPO_TURMA);
            }
            
            if( cdDuracao!=null ) {
            	query.append(WHERE_CD_DURACAO);
            } 
            
            if (cdRegime!=null) {
            	query.append(WHERE_CD_REGIME);
            }
            
            // Added whatever the other arguments are.
            query.append(WHERE_CD_PUBLICO);
        	
            prepStat = conn.prepareStatement(query.toString() );
            
            // Each optional binding mirrors the null check used when appending its clause;
            // changing one without the other shifts every later index.
            int i = 1;
            prepStat.setString(i++, cdLectivo);
            
            if (turmaUnica != null) {
            	prepStat.setString(i++, turmaUnica);
            }
            
            if (tipoTurma!=null) {
            	prepStat.setString(i++, tipoTurma);
            	prepStat.setString(i++, tipoTurma);
            }
            
            if( cdDuracao!=null ) {
                prepStat.setString(i++, cdDuracao);
            }
            
            if (cdRegime!=null)
            	prepStat.setString(i++, cdRegime);

            ResultSet resSet = prepStat.executeQuery();
            
            // Maps the rows with DATA_OBJECT_CLASS; res stays null only if an exception escapes
            // first.
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
            
        } finally {
            try {if( prepStat!=null ) prepStat.close(); }catch( Throwable e ) { }
            try {if( conn!=null ) conn.close(); }catch( Throwable e ) { }
        }

        return res;
    }

    /**
     * Find the turmas according to the input parameters.
     * 
     * @param cdLectivo
     * @param cdDuracao
     * @param cdDisciplina
     * @param cdCurso
     * @param cdAluno
     * @param vagasEsclusivas
     * @param tipoTurma1
     * @param tipoTurma2
     * @param cdCursoDiscip
     * @param cdPlanoDiscip
     * @param cdPEspDiscip
     * @param cdRamoDiscip
     * @return the found turmas
     * @throws SQLException when a serious error occured
     */
	@Override
	public ArrayList<TurmaData> findTurmasDisciplina(String cdLectivo, String cdDuracao, Long cdDisciplina, Integer cdCurso, Long cdAluno, String vagasEsclusivas, String tipoTurma1, String tipoTurma2, Integer cdCursoDiscip, Integer cdPlanoDiscip, Integer cdPEspDiscip, Integer cdRamoDiscip, Long cdDispMae, String preInscricao, String validaVagas, String todasTurmas, String ignoraParam) throws SQLException {
		
		// Stays null when the first function call returns no SQL text; the second and third stages
		// only ever replace it.
		ArrayList<TurmaData> res = null; 
		Connection conn = null;
		CallableStatement callStat = null;
		PreparedStatement prepStat = null;

		CallableStatement callStat2 = null;
		PreparedStatement prepStat2 = null;

		try {
			int i = 1;
			conn = SigesNetDataUtil.getSigesConnection();
		
			/*****************************************************************************************************/
			/*  			FIRST PART, EXECUTES SQL_ESCOLHER_TURMA(VALIDA = 'N')	TURMAS VALIDAS  		 */
			/*****************************************************************************************************/
		
			callStat = conn.prepareCall(CALL_ESCOLHER_TURMA);
			// Binding order: result, then lectivo, duracao, discipline, course, student, two turma
			// types, the four discipline-plan codes, the optional cdDispMae, preInscricao, the
			// flag, todasTurmas and ignoraParam, 17 indexes in all.
			callStat.registerOutParameter(i++, Types.VARCHAR);
			callStat.setString(i++, cdLectivo);
			callStat.setString(i++, cdDuracao);
			callStat.setLong(i++, cdDisciplina);
			// setInt and setLong unbox the Integer and Long arguments, so these arguments must be
			// non-null; only cdDispMae has a null branch.
			callStat.setInt(i++, cdCurso);
			callStat.setLong(i++, cdAluno);
			callStat.setString(i++, tipoTurma1);
			callStat.setString(i++, tipoTurma2);
			callStat.setInt(i++, cdCursoDiscip);
			callStat.setInt(i++, cdPlanoDiscip);
			callStat.setInt(i++, cdPEspDiscip);
			callStat.setInt(i++, cdRamoDiscip);
			if (cdDispMae != null) callStat.setLong(i++, cdDispMae);
			else callStat.setNull(i++, Types.NUMERIC);
			callStat.setString(i++, preInscricao);
			callStat.setString(i++, "N");
			callStat.setString(i++, todasTurmas);
			// ignora param
			callStat.setString(i++, ignoraParam);
			callStat.execute();
			// The function returns SQL text rather than rows; a null or empty string ends the
			// method with res still null.
			String firstQueryResult = callStat.getString(1);
		
			/*****************************************************************************************************/
			/*  				SECOND PART, RUNS THE QUERY RETURNED BY THE FIRST PART			 		 */
			/*****************************************************************************************************/
			if (firstQueryResult != null && firstQueryResult.length() > 0) {

				// Wrapped as a subquery so only CD_TURMA is read, aliased CdTurma to match the
				// other queries here.
				prepStat = conn.prepareStatement("SELECT CD_TURMA AS CdTurma FROM ( " + firstQueryResult +" )");
				ResultSet resSet = prepStat.executeQuery();

				res = curListRowsData(resSet, DATA_OBJECT_CLASS);
				
		    	// A non-empty stage-two result chooses the branch that calls the selection
		    	// function again; an empty list falls back to the generic function.
		    	if (res != null && res.size() > 0){
					/*****************************************************************************************************/
		    		/*           THIRD PART, THERE EXISTS VALID 'SPECIAL' TURMAS, EXECUTES SQL_ESCOLHER_TURMA			 */	
		    		/*****************************************************************************************************/
		    		
    				// Call Turmas Vagas SQL
    				i = 1;
    				// Reuses the callStat variable; only the statement it holds at the end is
    				// closed in the finally block.
    				callStat = conn.prepareCall(CALL_ESCOLHER_TURMA);
    				callStat.registerOutParameter(i++, Types.VARCHAR);
    				callStat.setString(i++, cdLectivo);
    				callStat.setString(i++, cdDuracao);
    				callStat.setLong(i++, cdDisciplina);
    				callStat.setInt(i++, cdCurso);
    				callStat.setLong(i++, cdAluno);
    				callStat.setString(i++, tipoTurma1);
    				callStat.setString(i++, tipoTurma2);
    				callStat.setInt(i++, cdCursoDiscip);
    				callStat.setInt(i++, cdPlanoDiscip);
    				callStat.setInt(i++, cdPEspDiscip);
    				callStat.setInt(i++, cdRamoDiscip);
    				if (cdDispMae != null) callStat.setLong(i++, cdDispMae);
    				else callStat.setNull(i++, Types.NUMERIC);
    				callStat.setString(i++, preInscricao);
    				// Unlike stage one, this call passes validaVagas, so capacity rules can narrow
    				// the turmas found in stage two.
    				callStat.setString(i++, validaVagas);
    				callStat.setString(i++, todasTurmas);
    				// ignora param
    				callStat.setString(i++, ignoraParam);
    				callStat.execute();
    				// If this text is empty, res keeps the stage-two list computed with validation
    				// "N".
    				firstQueryResult = callStat.getString(1);
    				if (firstQueryResult != null && firstQueryResult.length() > 0) {
    					prepStat2 = conn.prepareStatement("SELECT CD_TURMA AS CdTurma FROM ( " + firstQueryResult +" )");
    					ResultSet resSet2 = prepStat2.executeQuery();
    					res = curListRowsData(resSet2, DATA_OBJECT_CLASS);
    				} 
		        } else {
		        	/*****************************************************************************************************/
		    		/*           THIRD PART, THERE DONT EXISTS VALID 'SPECIAL' TURMAS, EXECUTES SQL_TURMAS_GENERICAS */	
		    		/*****************************************************************************************************/
		        	
					// SQL TURMAS GENERICAS
					i = 1;
					// A separate statement variable so callStat, set in stage one, is still closed
					// in the finally block.
					callStat2 = conn.prepareCall(CALL_TURMAS_GENERICAS);
					callStat2.registerOutParameter(i++, Types.VARCHAR);
					callStat2.setString(i++, cdLectivo);
					callStat2.setString(i++, cdDuracao);
					callStat2.setLong(i++, cdDisciplina);
					callStat2.setInt(i++, cdCurso);
					callStat2.setLong(i++, cdAluno);
					callStat2.setString(i++, tipoTurma1);
					callStat2.setString(i++, tipoTurma2);
					callStat2.setInt(i++, cdCursoDiscip);
					callStat2.setInt(i++, cdPlanoDiscip);
					callStat2.setInt(i++, cdPEspDiscip);
					callStat2.setInt(i++, cdRamoDiscip);
					if (cdDispMae != null) callStat2.setLong(i++, cdDispMae);
					else callStat2.setNull(i++, Types.NUMERIC);
					callStat2.setString(i++, preInscricao);
					// Only 16 indexes are bound here because CALL_TURMAS_GENERICAS takes no
					// ignoraParam.
					callStat2.setString(i++, validaVagas);
					callStat2.setString(i++, todasTurmas);
					callStat2.execute();
					firstQueryResult = callStat2.getString(1);
		
					// If the generic function returns no SQL text, res stays the empty list from
					// stage two.
					if (firstQueryResult != null && firstQueryResult.length() > 0) {
						prepStat2 = conn.prepareStatement("SELECT CD_TURMA AS CdTurma FROM ( " + firstQueryResult +" )");
						ResultSet resSet2 = prepStat2.executeQuery();
						res = curListRowsData(resSet2, DATA_OBJECT_CLASS);
					}
		        }
			}
		
		} finally {
		    // Closed in order callStat, prepStat, callStat2, prepStat2, then conn; each close
		    // failure is ignored so the connection is always closed.
		    try {if( callStat!=null ) callStat.close(); }catch( Throwable e ) { }
		    try {if( prepStat!=null ) prepStat.close(); }catch( Throwable e ) { }
		    try {if( callStat2!=null ) callStat2.close(); }catch( Throwable e ) { }
		    try {if( prepStat2!=null ) prepStat2.close(); }catch( Throwable e ) { }
		    try {if( conn!=null ) conn.close(); }catch( Throwable e ) { }
		}
		
		return res;
    }

    /**
     * Find the turmas (and other data) according to the input parameters.
     * 
     * @param cdLectivo
     * @param cdDuracao
     * @param cdDisciplina
     * @param vagasEsclusivas
     * @param activarTipoAlunoDisciplinaAtr
     * @param tipoAluDisciplinaAtrasada
     * @param cdCurso
     * @param cdAluno
     * @param maximoInscritos
     * @param utilizarCursoTurmas
     * @param utilizarRegimeTurmas
     * @param atribPrimeiraDisp
     * @param atribTurmaDisAdiantadas
     * @param atribTurmaDisAnoAluno
     * @param turmaAcessoExclusiva
     * @param tipoTurma1
     * @param tipoTurma2
     * @param turmaAcesso
     * @param turmaUnica
     * @param cdRegime
     * @param anoSemestre
     * @param anoSemestreCurDis
     * @param baseAtribTurmas
     * @return the found turmas
     * @throws SQLException
     */
	@Override
	public ArrayList<TurmaData> findTurmasVagasDisciplina(String cdLectivo, String cdDuracao, Long cdDisciplina, String vagasEsclusivas, String activarTipoAlunoDisciplinaAtr, String tipoAluDisciplinaAtrasada, Integer cdCurso, Long cdAluno, String maximoInscritos, String utilizarCursoTurmas, String utilizarRegimeTurmas, String atribPrimeiraDisp, String atribTurmaDisAdiantadas, String atribTurmaDisAnoAluno, String turmaAcessoExclusiva, String tipoTurma1, String tipoTurma2, String turmaAcesso, String turmaUnica, String cdRegime, Integer anoSemestre, Integer anoSemestreCurDis, String baseAtribTurmas) throws SQLException {
		
		ArrayList<TurmaData> res = null; 
		
        Connection conn = null;
        PreparedStatement prepStat = null;
        
		// Set only inside the atribPrimeiraDisp "N" branch; when true it adds the turma-acesso
		// filter below.
		boolean filtrarPorTurmadeAcesso = false;

        StringBuffer query = new StringBuffer(TURMAS_VAGAS_DISCIPLINA_BASE);

        // values of the optional filters, bound after the base query parameters
        ArrayList<String> filtroParams = new ArrayList<String>();

        try {

        	// The year comparisons in this block unbox anoSemestre and anoSemestreCurDis, so both
        	// must be non-null when atribPrimeiraDisp is "N".
        	if ("N".equals(atribPrimeiraDisp)) {
        		
        		// Discipline in the student's own year: the access filter applies only if
        		// turmaAcessoExclusiva is "S".
        		if ("S".equals(atribTurmaDisAnoAluno) && anoSemestreCurDis.intValue() == anoSemestre.intValue()) {
        			if ("S".equals(turmaAcessoExclusiva)) filtrarPorTurmadeAcesso = true;
        			else filtrarPorTurmadeAcesso = false; 
        		}

        		// Discipline ahead of the student's year, handled the same way when
        		// atribTurmaDisAdiantadas is "S".
        		if ("S".equals(atribTurmaDisAdiantadas) && anoSemestreCurDis > anoSemestre) {
        			if ("S".equals(turmaAcessoExclusiva)) filtrarPorTurmadeAcesso = true;
        			else filtrarPorTurmadeAcesso = false; 
        		}

        		// Restricts turmas to those listed for the course in TURMAS_TURDIS when the
        		// discipline is behind the student's year, or its year case is switched off.
        		// Example: anoSemestre 3 and anoSemestreCurDis 2 add this filter and leave
        		// filtrarPorTurmadeAcesso false.
        		if ((anoSemestreCurDis < anoSemestre) || ("N".equals(atribTurmaDisAnoAluno) && anoSemestreCurDis.intValue() == anoSemestre.intValue()) || ("N".equals(atribTurmaDisAdiantadas) && anoSemestreCurDis > anoSemestre)) {
					query.append("AND (T.CD_DISCIP||T.CD_TURMA) IN ( " +
							"SELECT CD_DISCIP||TURMA  " +
							"FROM   TURMAS_TURDIS  " +
							"WHERE  CD_LECTIVO  =  ? " +
							"AND    PERIODO     =  ? " +
							"AND    CD_CURSO    =  ? ) ");
					filtroParams.add(cdLectivo);
					filtroParams.add(cdDuracao);
					// Bound with setString like the other filter values, so cdCurso is sent as its
					// decimal text.
					filtroParams.add(String.valueOf(cdCurso));
				}
        	}
			
			// Late-discipline student-type handling stays "S" only when the discipline's year is
			// below the student's; otherwise it is turned off before the base parameters are
			// bound. This check unboxes both years whenever the flag is "S".
			if( "S".equals(activarTipoAlunoDisciplinaAtr) && anoSemestre <= anoSemestreCurDis) activarTipoAlunoDisciplinaAtr="N";

			// tipoTurma1 must be non-null here. Example: "PL" and "TP" match turma codes such as
			// "PL2" or "TP1".
			if (!tipoTurma1.equals("T")) {
				query.append(
						"  AND   (T.CD_TURMA LIKE ? OR T.CD_TURMA LIKE ?) ");
				filtroParams.add(tipoTurma1 + "%");
				filtroParams.add(tipoTurma2 + "%");
			}
			else {
				// For theory turmas only, codes starting with "T" are kept and those starting with
				// "TP" are excluded, so no bind values are added.
				query.append(
						"  AND ( (T.CD_TURMA LIKE 'T%' OR T.CD_TURMA LIKE 'T%') AND (T.CD_TURMA NOT LIKE 'TP%') ) ");
			}

        	if (filtrarPorTurmadeAcesso) {
        		// "A" matches the access turma code built from each type prefix, and an empty
        		// turmaAcesso adds no filter. Example: tipoTurma1 "T" and turmaAcesso "2" compare
        		// CD_TURMA with "T2". "U" instead restricts to TURMAS_TURDIS rows for turmaUnica;
        		// any other value adds nothing.
        		if ("A".equals(baseAtribTurmas)) {
    				if( turmaAcesso!=null && !"".equals(turmaAcesso)) {
    					query.append(
    						"  AND ( T.CD_TURMA = DECODE(?, NULL, T.CD_TURMA, ?) OR ");
    					query.append(
    						" T.CD_TURMA = DECODE(?, NULL, T.CD_TURMA, ? ))");
    					filtroParams.add(tipoTurma1 + turmaAcesso);
    					filtroParams.add(tipoTurma1 + turmaAcesso);
    					filtroParams.add(tipoTurma2 + turmaAcesso);
    					filtroParams.add(tipoTurma2 + turmaAcesso);
    				}
        		} else if ("U".equals(baseAtribTurmas)) {
    				query.append(
    						"AND (T.CD_DISCIP||T.CD_TURMA) IN ( " +
    						"SELECT CD_DISCIP||TURMA  " +
    						"FROM   TURMAS_TURDIS  " +
    						"WHERE  CD_LECTIVO  =  ? " +
    						"AND    PERIODO     =  ? " +
    						"AND    CD_CURSO    =  ? " +
    						" AND    TURMA_UNICA = ? ) ");
    				filtroParams.add(cdLectivo);
    				filtroParams.add(cdDuracao);
    				filtroParams.add(String.valueOf(cdCurso));
    				filtroParams.add(turmaUnica);
			    }
        	}

            // The connection is opened only after the SQL text is built, so a failure while
            // assembling clauses needs no connection.
            conn = SigesNetDataUtil.getSigesConnection();
            // A turma joined to several TURVAGAS rows appears once, ranked by its smallest ORDEM
            // string and then by code.
            prepStat = conn.prepareStatement("SELECT CD_TURMA AS CdTurma FROM ( " + query.toString()
            		+ " ) GROUP BY CD_TURMA ORDER BY MIN(ORDEM), CD_TURMA"); 
            int i = 1;
            // These 27 bindings follow the placeholder order of TURMAS_VAGAS_DISCIPLINA_BASE
            // exactly: the four ORDEM flags, the turma key, then the student-type, capacity,
            // course and regime conditions.
            prepStat.setString(i++, activarTipoAlunoDisciplinaAtr);
            prepStat.setString(i++, tipoAluDisciplinaAtrasada);
            prepStat.setString(i++, utilizarCursoTurmas);
            prepStat.setString(i++, utilizarRegimeTurmas);
            prepStat.setString(i++, cdLectivo);
            prepStat.setString(i++, cdDuracao);
            prepStat.setLong(i++, cdDisciplina);
            prepStat.setString(i++, vagasEsclusivas);
            prepStat.setString(i++, activarTipoAlunoDisciplinaAtr);
            prepStat.setString(i++, activarTipoAlunoDisciplinaAtr);
            prepStat.setString(i++, tipoAluDisciplinaAtrasada);
            prepStat.setString(i++, activarTipoAlunoDisciplinaAtr);
            prepStat.setString(i++, cdLectivo);
            prepStat.setString(i++, cdDuracao);
            prepStat.setInt(i++, cdCurso);
            prepStat.setLong(i++, cdAluno);
            prepStat.setString(i++, activarTipoAlunoDisciplinaAtr);
            prepStat.setString(i++, cdLectivo);
            prepStat.setString(i++, cdDuracao);
            prepStat.setInt(i++, cdCurso);
            prepStat.setLong(i++, cdAluno);
            prepStat.setString(i++, maximoInscritos);
            prepStat.setString(i++, maximoInscritos);
            prepStat.setString(i++, utilizarCursoTurmas);
            prepStat.setInt(i++, cdCurso);
            prepStat.setString(i++, utilizarRegimeTurmas);
            prepStat.setString(i++, cdRegime);
            // Appended filters are bound last, in the order their clauses were added.
            for (String param : filtroParams) {
            	prepStat.setString(i++, param);
            }

            ResultSet resSet = prepStat.executeQuery();
            
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
            
        } finally {
            try {if( prepStat!=null ) prepStat.close(); }catch( Throwable e ) { }
            try {if( conn!=null ) conn.close(); }catch( Throwable e ) { }
        }

        return res;
    }

	/**
	 * Sends the chosen turmas for a student's enrolment to the database function and treats a
	 * non-null result as a failure message, thrown as an SQLException. A null turmas string is
	 * sent as SQL NULL. cdCurso is widened to long, and cdAluno is narrowed with intValue, so
	 * values outside the int range wrap.
	 */
	@Override
	public void processarTurmasInscricao(String cdLectivo, Integer cdCurso, Long cdAluno, String turmas) throws SQLException {
		Connection conn = null;
		CallableStatement callStat = null;
		int pos = 1;
		String result = null;
		try {
	        conn = SigesNetDataUtil.getSigesConnection();
			callStat = conn.prepareCall(CALL_PROCESSAR_TURMAS_INSCRICAO);
			callStat.registerOutParameter(pos++, Types.VARCHAR);
			callStat.setString(pos++, cdLectivo);
			callStat.setLong(pos++, cdCurso);
			callStat.setInt(pos++, cdAluno.intValue());
			if( turmas==null ) callStat.setNull(pos++, Types.VARCHAR);
			else callStat.setString(pos++, turmas);
			callStat.execute();
			result = callStat.getString(1);
			if( result!=null ) {
				throw new SQLException(result);
			}
		} finally {
            try {if( callStat!=null ) callStat.close(); }catch( Throwable e ) { }
            try {if( conn!=null ) conn.close(); }catch( Throwable e ) { }
        }
	}

	/**
	 * Calls the validation function and copies the returned database array into a new list, in
	 * array order. The out parameter is registered with the named SQL array type, and the elements
	 * are cast to String[]. An empty array gives an empty list, never null.
	 */
	@Override
	public ArrayList<String> validaTurmasInscricao(String cdLectivo,
			Integer cdCurso, Long cdAluno, String preInscri)
			throws SQLException {
		ArrayList<String> result = new ArrayList<String>();
		Connection conn = null;
		CallableStatement callStatment = null;
		try {
			String query = P_VALIDA_TURMAS_INSCRICAO;
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			callStatment = conn.prepareCall(query);
			callStatment.registerOutParameter(pos++, Types.ARRAY, "SIA_OPTICO.VALIDA_TURMAS_INSCRICAO_RESULT");
			callStatment.setString(pos++, cdLectivo);
			callStatment.setInt(pos++, cdCurso);
			callStatment.setLong(pos++, cdAluno);
			callStatment.setString(pos++, preInscri);
			callStatment.execute();
			
			Array simpleArray = callStatment.getArray(1);
			String[] values = (String[]) ((String[])simpleArray.getArray());
			for (int i = 0; i < values.length; i++) {
				result.add(values[i]);
			}			
		} finally {   
			try {	if (callStatment != null) {callStatment.close();}} catch (Throwable e){}
			try {	if (conn != null) {conn.close();}} catch (Throwable e){}	
		}
		return result;
	}

}
