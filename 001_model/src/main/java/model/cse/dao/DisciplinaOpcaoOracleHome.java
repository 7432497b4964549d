/*
 * Reads optional-discipline rows from cse.t_disopcao through connections from SigesNetDataUtil,
 * using one lazily created instance returned by getHome. One lookup maps a single row, found by
 * group and discipline code, with the inherited curRowData. The other takes a list of
 * group/discipline pairs and returns names and abbreviations keyed by discipline code. Each method
 * opens its own connection and closes the statement and connection in finally, ignoring close
 * errors.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.SigesNetDataUtil;

public class DisciplinaOpcaoOracleHome extends DisciplinaOpcaoHome {

	private static DisciplinaOpcaoOracleHome instance = null;
	
	/**
	 * The method is already synchronized, so the inner checks run under the same lock; the first
	 * call creates the instance and later calls return it.
	 */
	public static synchronized DisciplinaOpcaoOracleHome getHome() {
		if(instance == null) {
			synchronized(DisciplinaOpcaoOracleHome.class) {
				if(instance == null) {
					synchronized(DisciplinaOpcaoOracleHome.class) {
						instance =  new DisciplinaOpcaoOracleHome();
					}
				}				
			}
		}
		return instance;
	}

	/**
	 * Query com os campos base
	 */
	private final String Q_FIND_BY_ID = 
		" select do.cd_grupo as CdGrupo, do.cd_discip as CdDiscip " +
		"     , do.cd_tipdis as CdTipDis, do.cd_duracao as CdDuracao " +
		"     , do.cd_activa as CdActiva, do.nr_coefici as NrCoefici, do.nr_credito as NrCredito from cse.t_disopcao do where do.cd_grupo = ? and do.cd_discip = ?";
	
	@Override
	@Deprecated
	public DisciplinaOpcaoData findDisciplinaOpcaoById(Integer codGrupo, Long codDiscip) throws
		SQLException {
		DisciplinaOpcaoData res = null;
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			prepStat.setInt(1, codGrupo);
			prepStat.setLong(2, codDiscip);
			ResultSet resSet = prepStat.executeQuery();
			// Only the first matching row is read; with no match, null is returned.
			if(resSet.next()) {
				res = (DisciplinaOpcaoData)curRowData(resSet, DATA_OBJECT_CLASS);
			}
	
		}finally {
			try{ if (prepStat != null) prepStat.close(); }catch(Throwable e){}
			try{ if (conn != null) conn.close(); }catch(Throwable e){}
		}
		
		return res;
	}

	/**
	 * When T_TBDISCIP has no DS_ABREVIATURA for the discipline, the abbreviation falls back to the
	 * description shortened to 15 characters by resumir_nome.
	 */
	private final String Q_FIND_INFO_DIS_OPC = 
		"select  P.CD_DISCIP AS CdDiscip,  MANU_CSE.DEVOLVE_DS_DISCIP(P.CD_DISCIP) AS DsDisciplina," +
		"  NVL((SELECT D.DS_ABREVIATURA FROM CSE.T_TBDISCIP D WHERE D.CD_DISCIP = P.CD_DISCIP), " +
		"siges.p_strings.resumir_nome(MANU_CSE.DEVOLVE_DS_DISCIP(P.CD_DISCIP),15,'')) AS AbrevDiscip from cse.t_disopcao P";
			

	@Override
	public HashMap<String, DisciplinaOpcaoData> findInfoDisciplinas(
			ArrayList<DisciplinaOpcaoData> listDiscOpc) throws SQLException {
		HashMap<String, DisciplinaOpcaoData> objDisData = new HashMap<String, DisciplinaOpcaoData>();
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();

			String strKeys = "";
			
			// Each row is matched on one concatenated key, so group 3 and discipline 1042 must be
			// bound as the string "3-1042"; a list of two entries produces IN (?,?).
			strKeys = " WHERE cd_grupo || '-' || cd_discip IN (";
			int i = 0;
			// An empty list produces IN (NULL), which matches no row, so the method returns an
			// empty map instead of building invalid SQL.
			if(listDiscOpc.size() == 0) strKeys += "NULL";
			for(DisciplinaOpcaoData discObj : listDiscOpc) {
				if(i != 0) strKeys += ",";
				strKeys += "?";
				i++;
			}
			strKeys += ")";
			prepStat = conn.prepareStatement(Q_FIND_INFO_DIS_OPC.concat(strKeys));
			// cada chave "grupo-disciplina" e passada como parametro
			int pos = 1;
			for(DisciplinaOpcaoData discObj : listDiscOpc) {
				prepStat.setString(pos++, discObj.getCdGrupo() + "-" + discObj.getCdDiscip());
			}
			ResultSet resSet = prepStat.executeQuery();
			while (resSet.next()) {				
				DisciplinaOpcaoData discData = new DisciplinaOpcaoData();				
				discData.setCdDiscip(resSet.getString("CdDiscip"));
				discData.setDsDisciplina(resSet.getString("DsDisciplina"));
				discData.setAbrevDiscip(resSet.getString("AbrevDiscip"));
				
				// The map is keyed by discipline code only, so when two rows share a discipline in
				// different groups, only the later one is kept.
				objDisData.put(discData.getCdDiscip(), discData);
			}
		} finally {
			try {
				if (prepStat != null){
					prepStat.close();
				}
			} catch(Throwable e) {				
			}
			try {
				if (conn != null){
					conn.close();
				}
			} catch(Throwable e) {	
			}			
		}
		
		return objDisData;
	}
}
