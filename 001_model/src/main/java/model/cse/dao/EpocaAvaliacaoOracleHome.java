/*
 * Reads and updates rows of the evaluation period table cse.t_tbepoava through a lazily created
 * shared instance of this Oracle-backed home. Each method follows the same pattern: it takes a
 * connection from SigesNetDataUtil, prepares one statement, binds its parameters in placeholder
 * order and maps rows through the inherited curListRowsData or curRowData helpers. It then closes
 * the statement and afterwards the connection inside nested finally blocks, discarding any error
 * from closing so it cannot replace an exception already in flight.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class EpocaAvaliacaoOracleHome extends EpocaAvaliacaoHome {

	/**
	 * Placeholder token inside UPDATE_EPOCA; it is passed to String.replaceAll as a regex, and the
	 * replacement text treats $ and backslash specially.
	 */
	private static final String FIELDS_TO_UPDATE = "fields_to_update";
	
	// #####################################################################
	// ##### Query Definitions #############################################
	// #####################################################################

	private static final String Q_FIND_ALL =
	" select a.CD_GRU_AVA as CdGruAva, a.CD_AVALIA as CdAvalia, a.ds_avalia as CdGruAvaForm,"+
			" Cd_Emolume AS CdEmolumento, MANU_CXA.DEVOLVE_DS_EMOLUME(Cd_Emolume) AS DsEmolumento,"+
			" CD_EMOL_EST AS CdEmolEst, MANU_CXA.DEVOLVE_DS_EMOLUME(CD_EMOL_EST) AS DsEmolEst,"+
			" CD_PUBLICA AS CdPublica, CD_MELHORIA AS CodMelhoria"+
			" from cse.t_tbepoava a "+
			" order by a.CD_GRU_AVA, a.CD_AVALIA ";
 
	/**
	 * Joins the student evaluation table with the period table and keeps only periods whose
	 * CD_PUBLICA is 'S'; distinct collapses repeated entries for the same period into one row per
	 * group and code pair.
	 */
	private static final String Q_FIND_BY_CURSO_ALUNO =
	" select distinct a.CD_GRU_AVA as CdGruAva, a.CD_AVALIA as CdAvalia,"+ 
			" cse.p_manu_cse.devolve_ds_avalia_ava(a.CD_GRU_AVA, a.CD_AVALIA) as CdGruAvaForm"+
			" from avaluno a, CSE.T_TBEPOAVA epo "+
			" where a.CD_GRU_AVA = epo.CD_GRU_AVA "+
			" and a.cd_avalia = epo.cd_avalia "+
			" and epo.CD_PUBLICA = 'S' "+
			" and a.cd_curso = ? and a.cd_aluno = ? "+
			" and a.cd_lectivo = ? and a.cd_duracao = ? "+
			" order by a.cd_gru_ava, a.cd_avalia ";
	
	/**
	 * Unlike Q_FIND_ALL, this query also selects EMOL_UNICO as EmolumentoUnicoAnoLectivo.
	 */
	private static final String Q_FIND_BY_ID =
	" select distinct a.CD_GRU_AVA as CdGruAva, a.CD_AVALIA as CdAvalia, a.ds_avalia as CdGruAvaForm,"+
			" Cd_Emolume AS CdEmolumento, MANU_CXA.DEVOLVE_DS_EMOLUME(Cd_Emolume) AS DsEmolumento,"+
			" CD_EMOL_EST AS CdEmolEst, MANU_CXA.DEVOLVE_DS_EMOLUME(CD_EMOL_EST) AS DsEmolEst,"+
			" CD_PUBLICA AS CdPublica, CD_MELHORIA AS CodMelhoria, EMOL_UNICO AS EmolumentoUnicoAnoLectivo"+ 
			" from cse.t_tbepoava a "+
			" where cd_gru_ava = ? "+
			" and cd_avalia = ? ";	
	
	private static final String UPDATE_EPOCA =
		" update cse.t_tbepoava set fields_to_update"+
		" where cd_gru_ava = ? and cd_avalia = ?";
	
	
	// ##########################################################################################
	// ##### HOME SINGLETON SUPORT ###############################################################
	// ##########################################################################################
	
	private static EpocaAvaliacaoOracleHome instance = null;

	/**
	 * The method itself is synchronized on the class, so only one thread can reach the null check
	 * at a time and a single instance is created on the first call and shared afterwards.
	 */
	public synchronized static EpocaAvaliacaoOracleHome getHome() {
		if (instance == null) {synchronized (EpocaAvaliacaoOracleHome.class) { if (instance == null) 
		{ synchronized (EpocaAvaliacaoOracleHome.class) { instance = new EpocaAvaliacaoOracleHome(); }}}}
		return instance;
	}
	
	// ##########################################################################################
	// ##### IMPLEMENTATED ABSTRACT METHODS ######################################################
	// ##########################################################################################
	
	@Override
	public ArrayList<EpocaAvaliacaoData> findAll() throws SQLException {
		ArrayList<EpocaAvaliacaoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_ALL);
			ResultSet resSet = prepStat.executeQuery();
			// Closing the statement in finally also closes this result set under JDBC rules.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {try {if (prepStat != null) prepStat.close();} catch (Throwable e) {	} 
			} finally {try {if (conn != null) conn.close();} catch (Throwable e){}}
		}
		return res;
	}

	/**
	 * Returns the published periods for a student in a course, school year and period, ordered by
	 * group then code.
	 */
	@Override
	public ArrayList<EpocaAvaliacaoData> findByCursoAndAluno(Integer codCurso, Long codAluno, 
		String codAnoLectivo, String codPeriodo)
		throws SQLException {
		ArrayList<EpocaAvaliacaoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_CURSO_ALUNO);
			// codCurso and codAluno are unboxed here, so a null for either throws
			// NullPointerException before the query runs.
			prepStat.setInt(1, codCurso);
			prepStat.setLong(2, codAluno);
			prepStat.setString(3, codAnoLectivo);
			prepStat.setString(4, codPeriodo);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {try {if (prepStat != null) prepStat.close();} catch (Throwable e) {	} 
			} finally {try {if (conn != null) conn.close();} catch (Throwable e){}}
		}
		return res;
	}	

	/**
	 * Returns the first matching row or null when the group and code pair is not found; a null
	 * argument fails on unboxing.
	 */
	@Override
	public EpocaAvaliacaoData findById(Integer cdGruAva, Integer cdAvalia)
		throws SQLException {
		EpocaAvaliacaoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			prepStat.setInt(1, cdGruAva);
			prepStat.setInt(2, cdAvalia);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
				res = (EpocaAvaliacaoData) curRowData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {try {if (prepStat != null) prepStat.close();} catch (Throwable e) {	} 
			} finally {try {if (conn != null) conn.close();} catch (Throwable e){}}
		}
		return res;
	}
	
	/**
	 * Runs the UPDATE only when the buffer holds a SET clause, whose text replaces the
	 * fields_to_update token; with an empty buffer, no statement is prepared and the connection is
	 * just opened and closed.
	 */
	@Override
	public void updateEpocaById(EpocaAvaliacaoData epoca) throws SQLException {
		Connection conn=null;
		PreparedStatement prepStat = null;
		StringBuffer query = new StringBuffer();
		try {
			conn=SigesNetDataUtil.getSigesConnection();
						
			if (query.length() > 0){
				prepStat = conn.prepareStatement(UPDATE_EPOCA.replaceAll(FIELDS_TO_UPDATE, query.toString()));
				// Group and code bind to the two WHERE placeholders in that order.
				prepStat.setInt(1, Integer.valueOf(epoca.getCdGruAva()));
				prepStat.setInt(2, Integer.valueOf(epoca.getCdAvalia()));
				
				prepStat.executeQuery();				
			}
		} finally {
			try {try {if (prepStat != null) prepStat.close();} catch (Throwable e) {	} 
			} finally {try {if (conn != null) conn.close();} catch (Throwable e){}}
		}		
	}
}
