/*
 * Sends a student's exam-season enrolment requests to one stored database function and turns the
 * rule lines it returns into RegrasInscricaoExamesData objects. processarInscricoesExame packs
 * each DadosInscricoes into a semicolon-delimited string and passes them all as one SQL array,
 * along with year, course and student. It then parses each returned string by position and marks
 * rows that carry the error marker as ERROR. Repeated rules are dropped, and getHome hands out one
 * shared instance.
 */
package model.sie.dao;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import tasks.sienet.baselogic.DadosInscricoes;

import util.sql.OracleUtilDBFunctions;

/**
 * Defines the database access methods for {@link RegrasInscricaoExames} instances.
 *
 */
public class RegrasInscricaoExamesOracleHome extends RegrasInscricaoExamesHome {

	/**
	 * Anonymous PL/SQL block: the function result binds to position 1, then four inputs follow in
	 * the order year, course, student, enrolment array.
	 */
	private static final String CALL_PROCESSAR_INSCRICAO = "BEGIN "
		     + " :RES:=WEB_SIE.P_MANU_WEB_SIE.PROCESSA_INSCRICOES_EPOCA(?,?,?,?); "
		     + " END;";
	
	private static RegrasInscricaoExamesOracleHome instance = null;
	
	/**
	 * Constructor.
	 */
	public RegrasInscricaoExamesOracleHome() {
		super();
	}

	/**
	 * Synchronized at method level, so concurrent first calls all get the same instance.
	 */
	public synchronized static RegrasInscricaoExamesOracleHome getHome() {
		if (instance == null) {
			synchronized (RegrasInscricaoExamesOracleHome.class) {
				if (instance == null) {
					synchronized (RegrasInscricaoExamesOracleHome.class) {
						instance = new RegrasInscricaoExamesOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	@Override
	public ArrayList<RegrasInscricaoExamesData> processarInscricoesExame(String cdLectivo, Integer cdCurso, Long cdAluno, Integer cdGruAva, Integer cdAvalia, ArrayList<DadosInscricoes> dadosInscricoes) throws SQLException {
		final String ELEMENT_SEPARATOR = "-", DATA_SEPARATOR = ";";	
		
		ArrayList<RegrasInscricaoExamesData> result = new ArrayList<RegrasInscricaoExamesData>();
		
		Connection conn = null;
		CallableStatement callStat = null;
		
		int pos = 1;
		try {
			// Create database connection
			conn = SigesNetDataUtil.getSigesConnection();
			
			String inscricoesStr = "";
			// One entry per enrolment, in list order; an empty list sends an empty array.
			String[] elemnts = new String[dadosInscricoes.size()];
			
			for (int i=0 ; i < dadosInscricoes.size();i++) {
				DadosInscricoes inscricao = dadosInscricoes.get(i);
				
				if (!"".equals(inscricoesStr)) inscricoesStr += ELEMENT_SEPARATOR;
				// Field order is duration, discipline, group, evaluation, year, class, config id,
				// discipline info, type, each ending in a semicolon. With cdDuracao "A", cdDiscip
				// 101, cdGruAva 2, cdAvalia 3, cdLectivo "L1" and no class, the entry begins
				// "A;101;2;3;L1;;". A null or empty class gives an empty field, while a null
				// cdGruAva or cdAvalia becomes the text "null".
				elemnts[i] = inscricao.cdDuracao + DATA_SEPARATOR + 
						     "" + inscricao.cdDiscip + DATA_SEPARATOR +
						     "" + cdGruAva + DATA_SEPARATOR +
						     "" + cdAvalia + DATA_SEPARATOR +
						     inscricao.cdLectivo + DATA_SEPARATOR +
						     (inscricao.getCdTurma() == null || "".equals(inscricao.getCdTurma()) ? "" : inscricao.getCdTurma()) + DATA_SEPARATOR +
						     inscricao.getConfigId() + DATA_SEPARATOR +
						     inscricao.getInfoDiscip() + DATA_SEPARATOR +
						     inscricao.getTipoDisciplina() + DATA_SEPARATOR;
			}
			
			callStat = conn.prepareCall(CALL_PROCESSAR_INSCRICAO);
			
			Array sqlArray = OracleUtilDBFunctions.getInstance().getInputArray(conn, "CSE.VALIDA_REGRAS_RESULT", (String[]) elemnts);
			
			callStat.registerOutParameter(pos++, Types.ARRAY, "CSE.VALIDA_REGRAS_RESULT");
			callStat.setString(pos++, cdLectivo);
			// cdCurso and cdAluno are unboxed here, so they must not be null.
			callStat.setInt(pos++, cdCurso);
			callStat.setLong(pos++, cdAluno);
			callStat.setArray(pos++, sqlArray);
			
			callStat.execute();
			
			// Reads the function result from position 1, registered above with the same array
			// type.
			Array simpleArray = callStat.getArray(1); 
		    String[] values = (String[]) simpleArray.getArray();
			
			ArrayList<String> regrasAdicionadas = new ArrayList<String>();
			
			final String ERROR_MSG = "ERROR_INSC_EPOCA-";
			for(int i=0; i < values.length; i++) {
				
				RegrasInscricaoExamesData regraInscricaoExames = new RegrasInscricaoExamesData();
				
				int valuePos = 0;
				String value = values[i];
				// String.split drops trailing empty fields, so each row must fill every position
				// read below or indexing throws ArrayIndexOutOfBoundsException.
				String[] valor = value.split(";"); 
				
				// The marker is expected at the start of the first field, so
				// "ERROR_INSC_EPOCA-Msg;P1;..." gives the description "Msg". Rule code, value and
				// total are not set on these rows.
				if (value.contains(ERROR_MSG)) {
					regraInscricaoExames.setDsRegra(      valor[valuePos++].substring(ERROR_MSG.length()) );  // DS_REGRA_RETIRADA
					regraInscricaoExames.setCdPeriodo(    valor[valuePos++] ); // CD_PERIODO
					regraInscricaoExames.setDsPeriodo(    valor[valuePos++] ); // DS_PERIODO
					regraInscricaoExames.setCdDiscip(     valor[valuePos++] ); // CD_DISCIP
					regraInscricaoExames.setDsDiscip(     valor[valuePos++] ); // DS_DISCIP
					regraInscricaoExames.setCdGruAva(     valor[valuePos++] ); // CD_GRU_AVALIA
					regraInscricaoExames.setCdAvalia(     valor[valuePos++] ); // CD_AVALIA
					regraInscricaoExames.setDsGruAva(     valor[valuePos++] ); // DS_GRU_AVALIA
					regraInscricaoExames.setTipoRegra( "ERROR" );
				} else {
					//Ex.: "CD_PERIODO;DS_PERIODO;CD_DISCIP;DS_DISCIP;CD_GRU_AVALIA;CD_AVALIA;DS_GRU_AVALIA;CD_REGRA;DS_REGRA;VALOR;TOTAL;TIPO;
					regraInscricaoExames.setCdPeriodo(    valor[valuePos++] ); // CD_PERIODO
					regraInscricaoExames.setDsPeriodo(    valor[valuePos++] ); // DS_PERIODO
					regraInscricaoExames.setCdDiscip(     valor[valuePos++] ); // CD_DISCIP
					regraInscricaoExames.setDsDiscip(     valor[valuePos++] ); // DS_DISCIP
					regraInscricaoExames.setCdGruAva(     valor[valuePos++] ); // CD_GRU_AVALIA
					regraInscricaoExames.setCdAvalia(     valor[valuePos++] ); // CD_AVALIA
					regraInscricaoExames.setDsGruAva(     valor[valuePos++] ); // DS_GRU_AVALIA
					regraInscricaoExames.setCdRegra(      valor[valuePos++] ); // CD_REGRA
					regraInscricaoExames.setDsRegra(      valor[valuePos++] ); // DS_REGRA
					regraInscricaoExames.setValor(        valor[valuePos++] ); // VALOR
					regraInscricaoExames.setTotal(        valor[valuePos++] ); // TOTAL
					regraInscricaoExames.setTipoRegra(    valor[valuePos++] ); // TIPO REGRA
				}
					
				//Nao repetir a mesma regra para a mesma disciplina
				String regraAdicionar = regraInscricaoExames.getCdDiscip() + "_" + regraInscricaoExames.getCdAvalia() + "_" + regraInscricaoExames.getCdGruAva() + 
										"_" + regraInscricaoExames.getCdRegra() + "_" + regraInscricaoExames.getDsRegra() + "_" + regraInscricaoExames.getTotal() + 
										"_" + regraInscricaoExames.getValor();
				// The key joins discipline, evaluation, group, rule code, description, total and
				// value; only the first row with a key is kept, in database order.
				if (!regrasAdicionadas.contains(regraAdicionar)) {
					regrasAdicionadas.add(regraAdicionar);
					result.add(regraInscricaoExames);
				}
			}
			
		} finally {
			// Closing the statement and then the connection swallows any error, so it never
			// replaces the result or the call's own exception.
			try {
				if (callStat != null) {
					callStat.close();
				}
			} catch (Throwable e) { }
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) { }
		}
		
		return result;
	}

}
