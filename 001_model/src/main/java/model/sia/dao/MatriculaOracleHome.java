/*
 * Reads and writes enrolment rows in SIA_OPTICO.T_MATRICULAS_SIA_OPT and calls stored procedures
 * of the MANU_SIA_OPTICO and p_manu_sia_optico packages over JDBC, as the Oracle implementation of
 * MatriculaHome obtained through getHome. Each method takes its own connection from
 * SigesNetDataUtil and binds parameters with an incrementing position counter, which must follow
 * the placeholder order of its SQL constant. It runs the statement once and closes the statement,
 * then the connection, in a finally block, so calls share no state except the static singleton.
 * The two lookups share one base query with a WHERE fragment appended. The validation call turns
 * an Oracle array of status tokens into a list of user messages.
 */
package model.sia.dao;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

import model.SigesNetDataUtil;

import pt.digitalis.utils.common.StringUtils;

/**
 * Classe que define toda a implementação a base de dados associada à
 * entidade.<BR>
 * Encapsula o acesso através de PreparedStatements<BR>
 *
 */
public class MatriculaOracleHome extends MatriculaHome {

	/**
	 * Both flag updates set one column to 'S' for the row keyed by lectivo year and matricula
	 * number.
	 */
	private static final String UPDATE_ACEITAR_TERMOS_CONDICOES =
		"UPDATE SIA_OPTICO.T_MATRICULAS_SIA_OPT SET VALIDOUTERMOSUTILIZACAO = 'S'" +
		"WHERE CD_LECTIVO = ?" +
		"AND NR_MATRICULA = ?";

	private static final String UPDATE_PRE_REQUISITOS_VALIDOS =
			"UPDATE SIA_OPTICO.T_MATRICULAS_SIA_OPT SET VALIDOUPREREQUISITOS = 'S'" +
			"WHERE CD_LECTIVO = ?" +
			"AND NR_MATRICULA = ?";

	/**
	 * Appended only when a period is given, and bound twice with the same value; NVL lets a row
	 * whose PERIODO is null match any requested period, e.g. a request for 'S1' against a null row
	 * gives NVL(null,'S1') = 'S1'.
	 */
	private static String AND_PERIODO = " AND NVL(M.PERIODO,?) = ? ";

	/*
	 * INSERT
	 */
	private static String F_INSERT_MATRICULA =
		"begin MANU_SIA_OPTICO.CRIAR_MATRICULA(?,?,?,?,'W',:PARAM1,:PARAM2,'P',null,?); end;";

	
	/*
	 * Valida divida
	 */
	private static String F_VALIDA_DIVIDA =
		"begin :RES:=MANU_SIA_OPTICO.VALIDA_DIVIDA(?,?); end;";
	
	/**
	 * Single shared instance, created lazily by getHome.
	 */
	private static MatriculaOracleHome instance = null;

	/*
	 * Valida pre historico
	 */
	private static String P_VALIDA_PRE_HISTORICO =
		"begin  sia_optico.p_manu_sia_optico.valida_pre_historico(?, ?, ?, sys.diutil.int_to_bool(?), ?, ?, ? ); end;";

	/*
	 * Valida Matricula
	 */
	private static String P_VALIDAR_MATRICULA =
		"begin ? := sia_optico.p_manu_sia_optico.valida_pre_inscricao(sys.diutil.int_to_bool(?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
	

	/*
	 * BASIC_QUERY
	 */
	private static String Q_FIND_BASE =
			// SELECT CLAUSE
			"SELECT " +
				"M.CD_LECTIVO AS " + FIELD_CD_LECTIVO + ", " +
				"M.NR_MATRICULA AS " + FIELD_CD_MATRICULA + ", " +
				"M.CD_CURSO AS " + FIELD_CD_CURSO + ", " +
				"M.CD_ALUNO AS " + FIELD_CD_ALUNO + ", " +
				"M.CD_ESTADO AS " + FIELD_CD_ESTADO  + ", " +
				"TO_CHAR(DT_ESTADO, 'DD/MM/YYYY') AS " + FIELD_DT_ESTADO + ", " +
				"TO_CHAR(DT_ESTADO, 'HH24:MI:SS') AS " + FIELD_HR_ESTADO + ", " +
				"SIGES.P_CALC.LECT_FORMATADO(M.CD_LECTIVO) AS " + FIELD_CD_LECTIVO_FORM + ", " +
				"CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(M.CD_CURSO) AS " + FIELD_DESC_CURSO + ", " +
				"MANU_SIA_OPTICO.DEVOLVE_ESTADO_MATRICULA(M.CD_ESTADO, 'PT') AS " + FIELD_DESC_ESTADO + ", " +
				"I.NM_COMPLETO AS " + FIELD_NM_ALUNO + ", " +
				"(SELECT NVL(MAX(TM.NR_TENTATIVA),0) FROM SIA_OPTICO.T_TENTATIVAS_SIA_OPT TM " +
					"WHERE TM.CD_LECTIVO = M.CD_LECTIVO " +
					"AND TM.NR_MATRICULA = M.NR_MATRICULA) " + "AS " + FIELD_NR_TENTATIVA + ", " +
				"M.VALIDOUTERMOSUTILIZACAO AS " + FIELD_VALIDOU_TERMOS_CONDICAO + ", " +
				"WEB_CSE.F_DEVOLVE_TOTAL_ECTS(M.CD_CURSO,M.CD_ALUNO, NULL, 'S') AS " + FIELD_ECTS_APROVADOS + ", " +
				"M.VALIDOUPREREQUISITOS AS " + FIELD_VALIDOU_PRE_REQUISITOS + ", " +
				" REINSCRICAO AS " + FIELD_REINSCRICAO + ", " +
				" M.PERIODO AS " + FIELD_PERIODO + ", " +
				" NVL(MANU_SIGES.DEVOLVE_TRADUCAO('SIGES', 'T_TBPERIODOS', 'DS_PERIODO','PT',M.PERIODO, NULL, NULL, NULL,NULL, 'S') , '') " +
				" AS " + FIELD_DS_PERIODO + ", " +
				" TO_CHAR(DT_REG_INSC, 'dd-MM-yyyy HH24:MI:ss') " +
				" AS " + FIELD_DATA_FIM_INSCRICAO + ", I.IDENTIFICACAO AS " + FIELD_IDENTIFICACAO + ", A.ID_INDIVIDUO AS " + 
				FIELD_ID_INDIVIDUO  + 
				
			// FROM CLAUSE
				" FROM SIA_OPTICO.T_MATRICULAS_SIA_OPT M " +
				", ALUNOS A, INDIVIDUO I " +

			// WHERE CLAUSE
				" WHERE A.CD_CURSO = M.CD_CURSO " +
				" AND A.CD_ALUNO = M.CD_ALUNO " +
				" AND A.ID_INDIVIDUO = I.ID_INDIVIDUO";
				

	/**
	 * Appended after ' AND ' to the base query; its binds come in the order student, course,
	 * lectivo. The base query inner-joins ALUNOS and INDIVIDUO, so a matricula without a matching
	 * student and person row is not found, and its attempt count is 0 when T_TENTATIVAS_SIA_OPT
	 * has no row for it.
	 */
	private static String WHERE_BY_ALUNO_ANOLECTIVO = 
		" M.CD_ALUNO = ? AND M.CD_CURSO = ? AND M.CD_LECTIVO = ?  ";

	private static String WHERE_MATRICULA_ID =
		" M.CD_LECTIVO = ? AND M.NR_MATRICULA = ? ";

	/**
	 * The method is synchronized, so the null check and the creation run under the class lock, at
	 * most one instance is ever built, and later calls return that instance.
	 */
	public static synchronized MatriculaOracleHome getHome() {

		if (instance == null) {
			synchronized (MatriculaOracleHome.class) {
				if (instance == null) {
					synchronized (MatriculaOracleHome.class) {					
						instance = new MatriculaOracleHome();
					}
				}
			}
		}

		return instance;
	}


	/**
	 * Sets VALIDOUTERMOSUTILIZACAO to 'S'; a key that matches no row changes nothing and raises no
	 * error here.
	 */
	@Override
	public void aceitarTermosCondicoes(String anolectivo, Long cdMatricula) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			String query = UPDATE_ACEITAR_TERMOS_CONDICOES;
				conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			//Prepare the statement
			prepStat = conn.prepareStatement(query);

			prepStat.setString(pos++, anolectivo);
			prepStat.setLong(pos++, cdMatricula);

			prepStat.executeQuery();

		} finally {
			// Close failures are swallowed so they cannot replace an SQLException already thrown
			// from the try block; the statement is closed before its connection.
			try {if (prepStat != null) prepStat.close();} catch (Throwable e){}
			try {if (conn != null) conn.close();} catch (Throwable e){}
		}
	}
	
	/**
	 * cdCurso and cdAluno are unboxed by setInt and setLong, so a null value throws
	 * NullPointerException before the call runs; the two registered outputs are not read
	 * afterwards.
	 */
	@Override
	public void criarMatricula(String anoLectivo, String periodo,
			Long cdAluno, Integer cdCurso, boolean reinscricao) throws SQLException {
		
		Connection conn = null;
	    CallableStatement callStatment = null;
				
		try	{
			
			String query = F_INSERT_MATRICULA;
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			//Prepare the statement
			callStatment = conn.prepareCall(query);

			callStatment.setString(pos++, anoLectivo);
			callStatment.setString(pos++, periodo);
			callStatment.setInt(pos++, cdCurso);
			callStatment.setLong(pos++, cdAluno);

			callStatment.registerOutParameter(pos++, Types.NUMERIC);
			callStatment.registerOutParameter(pos++, Types.NUMERIC);
			// The Java boolean becomes the 'S'/'N' convention used by the database flags.
			callStatment.setString(pos++, reinscricao ? "S" : "N");
			
			callStatment.execute();

		} finally {
			try {if (callStatment != null) callStatment.close();} catch (Throwable e){}
			try {if (conn != null) conn.close();} catch (Throwable e){}
		}
	}
	
	/**
	 * Returns the first matching row mapped by curRowData, or null when none matches; language
	 * must be non-null, since it is upper-cased.
	 */
	@Override
	public MatriculaData findMatriculaByAluno(Long cdAluno, Integer cdCurso,
			String cdLectivo, String periodo, String language) throws SQLException {
		
		MatriculaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try	{
			
			// Every 'PT' literal in the base query, in both the estado and periodo translation
			// calls, is replaced by the upper-cased language with single quotes doubled, so 'en'
			// becomes 'EN' and a quote in the input cannot close the literal.
			String query = Q_FIND_BASE.replace("'PT'", "'" + language.toUpperCase().replace("'", "''") + "'") + " AND " + WHERE_BY_ALUNO_ANOLECTIVO + (periodo != null ? AND_PERIODO : "");
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			//Prepare the statement
			prepStat = conn.prepareStatement(query);


			prepStat.setLong(pos++, cdAluno);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setString(pos++, cdLectivo);

			// The period fills both placeholders of AND_PERIODO; when it is null the fragment and
			// its binds are left out and every period matches.
			if(periodo != null)
			{
				prepStat.setString(pos++, periodo);
				prepStat.setString(pos++, periodo);
			}

			ResultSet resSet = prepStat.executeQuery();
			// Only the first row is mapped, and any further rows for the same student, course and
			// year are ignored.
			if (resSet.next()) res = (MatriculaData)curRowData(resSet, DATA_OBJECT_CLASS);
			
		}
		finally{
			try {if (prepStat != null) prepStat.close();} catch (Throwable e){}
			try {if (conn != null) conn.close();} catch (Throwable e){}
		}
		
		return res;
	}

	@Override
	public MatriculaData findMatriculaByID(String anolectivo, Long cdMatricula, String language) throws SQLException {
		MatriculaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			
			// Unlike findMatriculaByAluno, a null or empty language keeps the default 'PT'.
			String query = Q_FIND_BASE.replace("'PT'", StringUtils.isNotEmpty(language) ? "'" + language.toUpperCase().replace("'", "''") + "'" : "'PT'") + " AND " + WHERE_MATRICULA_ID;
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			//Prepare the statement
			prepStat = conn.prepareStatement(query);
			
			prepStat.setString(pos++, anolectivo);
			prepStat.setLong(pos++, cdMatricula);

			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) res = (MatriculaData)curRowData(resSet, DATA_OBJECT_CLASS);

		} 

		finally {
			try {if (prepStat != null) prepStat.close();} catch (Throwable e){}
			try {if (conn != null) conn.close();} catch (Throwable e){}
		}

		return res;
	}	
	
	
	/**
	 * Sets VALIDOUPREREQUISITOS to 'S' for the keyed row, in the same way as
	 * aceitarTermosCondicoes.
	 */
	@Override
	public void tornarPreRequisitosValidos(String anolectivo, Long cdMatricula) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			String query = UPDATE_PRE_REQUISITOS_VALIDOS;
				conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			//Prepare the statement
			prepStat = conn.prepareStatement(query);

			prepStat.setString(pos++, anolectivo);
			prepStat.setLong(pos++, cdMatricula);

			prepStat.executeQuery();

		} finally {
			try {if (prepStat != null) prepStat.close();} catch (Throwable e){}
			try {if (conn != null) conn.close();} catch (Throwable e){}
		}
		
	}

	/**
	 * Returns the VARCHAR produced by VALIDA_DIVIDA unchanged, or null when the function returns
	 * null.
	 */
	@Override
	public String validaDivida(Long cdAluno, Integer cdCurso) throws SQLException
	{
		Connection conn = null;
	    CallableStatement callStatment = null;
	    
	    String result = null;
				
		try	{
			
			String query = F_VALIDA_DIVIDA;
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			//Prepare the statement
			callStatment = conn.prepareCall(query);
			
			// The output at position 1 matches :RES; the inputs follow as course, then student,
			// which reverses the order of the Java signature.
			callStatment.registerOutParameter(pos++, Types.VARCHAR);
			callStatment.setInt(pos++, cdCurso);
			callStatment.setLong(pos++, cdAluno);
			
			callStatment.execute();
			
			result = callStatment.getString(1);
			
		} finally {
			try {if (callStatment != null) callStatment.close();} catch (Throwable e){}
			try {if (conn != null) conn.close();} catch (Throwable e){}
		}
		
		return result;
	}
	
	/**
	 * Valida uma pre-inscrição e devolve uma lista de mensagens de erro.
	 * 
	 */
	@Override
	public ArrayList<String> validaMatricula(Boolean copiarHistorico,
			String cdLectivo, String periodo, Integer cdCurso, Long cdAluno,
			Integer anoSemestreCurso, Date dtInicial, Date dtFim, Boolean gerarcc,
			Boolean gerarPropinas, Boolean gerarRefMb, 
			String tipoInscricao, Boolean gerarFactura, Boolean gerarFacturaPrestacao, Boolean executaValidacaoIniciais, Boolean executaValidacaoInscr) throws SQLException {
		// Messages are collected in the order the procedure reports them; the list stays empty
		// unless an ERROR marker appears or an element fails to parse.
		ArrayList<String> result = new ArrayList<>();
		
		Connection conn = null;
	    CallableStatement callStatment = null;
				
		try	{
			
			String query = P_VALIDAR_MATRICULA;
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			//Prepare the statement
			callStatment = conn.prepareCall(query);
			
			callStatment.registerOutParameter(pos++, Types.ARRAY, "SIA_OPTICO.VALIDA_PRE_INSCRICAO_RESULT");//PX_TABMSG
			// copiarHistorico and the other Boolean flags are unboxed when bound, so a null flag
			// throws NullPointerException before the call.
			callStatment.setInt(pos++, copiarHistorico  ? 1 : 0);//PI_COPIA_HISTORICO
			callStatment.setString(pos++, cdLectivo);//PI_CD_LECTIVO
			callStatment.setString(pos++, periodo);//PI_PERIODO
			callStatment.setInt(pos++, cdCurso);//PI_CD_CURSO
			callStatment.setLong(pos++, cdAluno);//PI_CD_ALUNO
			// These positions are sent as SQL NULL.
			callStatment.setNull(pos++, Types.INTEGER);//PI_ANO_SEMESTRE_CURSO
			callStatment.setNull(pos++, Types.VARCHAR);//PI_DT_INICIAL
			callStatment.setNull(pos++, Types.VARCHAR);//PI_DT_FIM
			callStatment.setNull(pos++, Types.VARCHAR);
			callStatment.setString(pos++, gerarcc ? "S" : "N");//PI_GERAR_CC
			callStatment.setString(pos++, gerarPropinas ? "S" : "N");//PI_GERAR_PROPINA
			callStatment.setString(pos++, gerarRefMb ? "S" : "N");//PI_GERAR_REFMB
			// Fixed to 'S', as are the two validation flags at the end.
			callStatment.setString(pos++, "S");//PI_GERAR_GUIA_PYS
			callStatment.setNull(pos++, Types.INTEGER);
			callStatment.setString(pos++, gerarFactura ? "S" : "N");//PI_GERAR_FACTURA
			callStatment.setString(pos++, gerarFacturaPrestacao ? "S" : "N");//PI_GERAR_FACTURA_PRESTACAO
			callStatment.setString(pos++, "S");//PI_VALIDA_INICIAIS
			callStatment.setString(pos++, "S");//PI_VALIDA_INSCRICAO

			callStatment.execute();
			
			// The collection is read as a String array; element 0 is never examined, since the
			// scan starts at index 1.
			Array simpleArray = callStatment.getArray (1);					
			String[] values = (String[]) ((String[]) simpleArray.getArray ());		
		    boolean error = false;
		    boolean estadoReaded = false;
		    
		    // The scan returns at the first 'FIM'. Before 'ERROR' appears, elements are only
		    // checked for markers; 'ERROR' switches on error mode after the current element is
		    // handled, so the marker itself never becomes a message.
		    for(int i = 1; i < values.length; i++)
			{
		    	try{
		    		if(String.valueOf(values[i]).equals("FIM")) return result;
		    		else if(error){
		    			//não pode ser nenhuma das mensagens genericas do sistema
		    			if(values[i] != null && !String.valueOf(values[i]).contains("NORMAL;") && !String.valueOf(values[i]).contains("VALIDACAO;")){
			    			// A BUG entry consumes three elements: the marker, the element after
			    			// it, which is skipped, and the description two places after the
			    			// marker. The description is split on ';'. A part starting 'Mensagem
			    			// de erro original:' adds the text after its first colon, a part
			    			// starting 'Contacte o Administrador' is dropped, and any other part
			    			// is added as is.
			    			if(String.valueOf(values[i]).contains("BUG;")){
			    				// filtra as mensagens de contacto do administrador e extrai a mensagem de erro original
			    				i++;
			    				String bugDescription = values[i + 1];
			    				if(bugDescription != null){
				    				if(bugDescription.contains(";")){
				    					String[] bugDescriptions = bugDescription.split(";");
				    					for(int x = 0; x < bugDescriptions.length; x++){
				    						if (bugDescriptions[x].trim().startsWith("Mensagem de erro original:"))
				    							result.add(bugDescriptions[x].substring( bugDescriptions[x].indexOf(":") + 1, bugDescriptions[x].length()));
				    						else if(!bugDescriptions[x].trim().startsWith("Contacte o Administrador")){
				    							result.add(bugDescriptions[x]);
				    						}
				    					}
				    				}else
				    					result.add(bugDescription);
			    				}else
			    				{
			    					// HTML-escaped fixed message used when the description is
			    					// null.
			    					result.add("N&atilde;o foi possivel processar.");
			    				}
			    				i++;
			    			}
			    			else
			    				if(!estadoReaded)//mensagem de estado da matricula
			    				{	
			    					// The first other message is the enrolment status, and only
			    					// the text before its first colon is kept, e.g. 'A: b' gives
			    					// 'A'; without a colon substring throws, and the catch adds
			    					// the whole entry.
			    					String estadoMatricula = String.valueOf(values[i]);
			    					result.add(estadoMatricula.substring(0,estadoMatricula.indexOf(":")));
			    					estadoReaded = true;			    					
			    				}
			    				else 
			    				{
			    					String valueStr = String.valueOf(values[i]);
			    					
			    					if(valueStr.equals("PI_DEF"))
			    					{
			    						// PI_DEF não gera mensagem
			    					}
			    					else
				    					if(valueStr.contains("CALC_PROP"))
				    					{
				    						// ignora as mensagens de calculo de propinas (";C^" e ";P^")
				    						if(values[i+1] != null && !(values[i+1].contains(";C^")) && !(values[i+1].contains(";P^")))
				    							result.add(values[i+1].substring(values[i+1].indexOf("^") +1));
				    						
				    						i++;
				    					}
				    					else
				    					{
				    						// Any other entry is split on ';' and each part not
				    						// containing CALC_PROP is added, e.g. 'x;y' adds 'x'
				    						// and 'y'.
				    						String[] errorMessages = String.valueOf(values[i]).split(";");
				    						for(int j = 0; j<errorMessages.length; j++){
				    							if(!errorMessages[j].contains("CALC_PROP"))
				    								result.add(errorMessages[j]);
				    						}
				    					}
			    				}
		    			}
		    		}
		    		if(String.valueOf(values[i]).equals("ERROR"))//a partir daqui seguem-se as mensagens de erro
		    		{
		    			error = true;	    			
		    		}	    			
		    	}
		    	catch(Exception e){
		    		// Any exception while an element is handled, including reading past the end of
		    		// the array, adds the raw element at the current index, and the scan goes on.
		    		result.add(values[i]);
		    		e.printStackTrace();
		    	}
			}
			
		} finally {
			try {if (callStatment != null) callStatment.close();} catch (Throwable e){}
			try {if (conn != null) conn.close();} catch (Throwable e){}
		}
		// Reached only when the array holds no 'FIM' entry.
		return result;
	}

	/**
	 * Runs valida_pre_historico for one enrolment and reads no output, so failures surface only as
	 * SQLException; both generation and validation flags are fixed to 'S', and copiarPreHistorico
	 * is sent as 1/0 and turned into a boolean by the call.
	 */
	@Override
	public void validaPreHistorico(String cdLectivo, Integer cdCurso,
			Long cdAluno, Long nrMatricula, boolean copiarPreHistorico) throws SQLException 
	{
		Connection conn = null;
	    CallableStatement callStatment = null;
				
		try	{
			
			String query = P_VALIDA_PRE_HISTORICO;
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			//Prepare the statement
			callStatment = conn.prepareCall(query);
			
			//######### PI_CD_LECTIVO ##################
			callStatment.setString(pos++, cdLectivo);
			
			//######### PI_CD_CURSO ##################
			callStatment.setInt(pos++, cdCurso);
			
			//######### PI_CD_ALUNO ##################
			callStatment.setLong(pos++, cdAluno);
			
			//######### PI_VALIDACAO ##################
			callStatment.setInt(pos++, copiarPreHistorico ? 1 : 0);
			
			//######### PI_GERAR_PRE_HISTORICO ##################
			callStatment.setString(pos++, "S");
			
			//######### PI_VALIDAR_PLANO_CURRICULAR ##################
			callStatment.setString(pos++, "S");
			
			// ######### PI_NR_MATRICULA ##################			
			callStatment.setLong(pos++, nrMatricula);
			
			callStatment.execute();
			
		} finally {
			try {if (callStatment != null) callStatment.close();} catch (Throwable e){}
			try {if (conn != null) conn.close();} catch (Throwable e){}
		}
		
	}

}
