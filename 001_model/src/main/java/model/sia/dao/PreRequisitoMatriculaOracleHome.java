package model.sia.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * Manipula os pré-requisitos associados a uma ou várias inscrições
 * 
 */
public class PreRequisitoMatriculaOracleHome extends PreRequisitosMatriculaHome
{

	private static final String Q_DELETE_PRE_REQUISITO_MATRICULA = "DELETE FROM SIA_OPTICO.T_PRE_REQ_MAT WHERE CD_LECTIVO = ?  AND NR_MATRICULA = ? AND ID_PRE_REQ = ? ";
	private static final String Q_INSERT_PRE_REQUISITO_MATRICULA = "INSERT  INTO SIA_OPTICO.T_PRE_REQ_MAT(CD_LECTIVO,NR_MATRICULA, ID_PRE_REQ )  VALUES(?,?,?) ";
	/**
	 * The "\t" before FROM is the only separator between the last alias and FROM, so it has to
	 * stay.
	 */
	private static final String Q_QUERY_PRE_REQUISITO_MATRICULA_BASE = "SELECT " + 
			"\tCD_LECTIVO AS " + PreRequisitoMatriculaOracleHome.FIELD_CD_LECTIVO + ", " + 
			"\tNR_MATRICULA AS " + PreRequisitoMatriculaOracleHome.FIELD_NR_MATRICULA + ", " +
			"\tID_PRE_REQ AS " + PreRequisitoMatriculaOracleHome.FIELD_ID_PRE_REQ +
			"\tFROM SIA_OPTICO.T_PRE_REQ_MAT " +
			"\tWHERE CD_LECTIVO = ? " + 
			"\tAND NR_MATRICULA = ? ";
		private static final String Q_UPDATE_PRE_REQUISITO_MATRICULA = "UPDATE SIA_OPTICO.T_PRE_REQ_MAT SET " + 
			"\tCD_LECTIVO = ?, " + 
			"NR_MATRICULA = ?, " + 
			"ID_PRE_REQ = ? " + 
			"WHERE CD_LECTIVO = ? AND NR_MATRICULA = ? AND ID_PRE_REQ = ? ";
		/**
		 * This is appended after the base query's final WHERE condition, so the base query must
		 * keep ending with that condition.
		 */
		private static final String Q_WHERE_ID_PRE_REQ =
			"\tAND ID_PRE_REQ = ?"
	;
	
	private static PreRequisitoMatriculaOracleHome instance = null;

	/**
	 * Método de acesso à Instância
	 * 
	 * @return A instancia da Home de pré-requisitos de matricula
	 */
	public static synchronized PreRequisitoMatriculaOracleHome getHome()
	{
		// The instance is created on the first call, and every later call returns that same
		// object.
		if (instance == null) {
			synchronized(PreRequisitoMatriculaOracleHome.class) {
				if (instance == null) {
					synchronized(PreRequisitoMatriculaOracleHome.class) {			
						instance = new PreRequisitoMatriculaOracleHome();
					}
				}
			}
		}
		return instance;
	}



	/**
	 * Apaga um pre.requisito de uma matrícula de aluno
	 * 
	 * @param cdLectivo O ano lectivo
	 * @param nrMatricula O nr.matricula (id.inscrição)
	 * @param idPreRequisito ID do pre-req
	 */
	public void deletePreRequisitoMatricula(String cdLectivo, Long nrMatricula, String idPreRequisito)
	throws SQLException
	{
		Connection conn = null;
		PreparedStatement prepStat = null;

		// Positions 1 to 3 follow the placeholder order: lectivo, matricula, then pre-requisito.
		int pos = 1;
		try {
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_DELETE_PRE_REQUISITO_MATRICULA);   
			prepStat.setString(pos++, cdLectivo);
			// nrMatricula is unboxed here, so a null value throws NullPointerException before any
			// SQL runs.
			prepStat.setLong(pos++, nrMatricula);
			prepStat.setString(pos++, idPreRequisito);
			prepStat.executeQuery();
		}	finally {
			// The statement is closed before its connection. If getSigesConnection failed,
			// prepStat is still null; the NullPointerException from close is swallowed so the
			// original SQLException propagates.
			try { prepStat.close(); } catch(Throwable th) {}
			try { conn.close();	} catch(Throwable th) {}
		}

	}

	/**
	 * Devolve uma lista de pre.requisitos de um matrícula
	 * 
	 * @param cdLectivo O ano letivo
	 * @param nrMatricula O nr.matrícula (id.inscrição)
	 * @return A lista de pre.requisitos
	 * 
	 * @throws SQLException
	 */
	public ArrayList<PreRequisitosMatriculaData> findPreRequisitosMatricula(String cdLectivo, Long nrMatricula)
	throws SQLException
	{
		ArrayList<PreRequisitosMatriculaData> res = null;
		String query = PreRequisitoMatriculaOracleHome.Q_QUERY_PRE_REQUISITO_MATRICULA_BASE;
		Connection conn = null;
		PreparedStatement prepQry = null;
		try{
			conn	= SigesNetDataUtil.getSigesConnection();

			int nPos = 1;
			prepQry	= conn.prepareStatement(query);
			prepQry.setString(nPos++, cdLectivo);
			prepQry.setLong(nPos++, nrMatricula);
			// This ResultSet is not closed on its own; JDBC closes it when prepQry is closed in
			// the finally block.
			ResultSet resSet = prepQry.executeQuery();

			//cria a partir dos resultados a lista
			res = curListRowsData(resSet,DATA_OBJECT_CLASS);

		}
		finally {
			try{ prepQry.close(); }  catch(Throwable th) {}
			try{ conn.close();    }  catch(Throwable th) {}
		}

		// If the query raises SQLException, nothing is returned and the exception reaches the
		// caller.
		return res;
	}	

	/**
	 * Devolve um pre-requisito de uma inscrição
	 *  
	 * @param cdLectivo O ano lectivo
	 * @param nrMatricula O nr.matrícula (id.inscrição)
	 * @param idPreRequisito O id do pre.requisito
	 * @return O pre.requisito
	 * @throws SQLException
	 */
	public PreRequisitosMatriculaData findPreRequisitosMatricula(String cdLectivo, Long nrMatricula, String idPreRequisito)
	throws SQLException
	{
		PreRequisitosMatriculaData res = null;
		String query = PreRequisitoMatriculaOracleHome.Q_QUERY_PRE_REQUISITO_MATRICULA_BASE +
					   PreRequisitoMatriculaOracleHome.Q_WHERE_ID_PRE_REQ;
		Connection conn = null;
		PreparedStatement prepQry = null;
		try{
			conn	= SigesNetDataUtil.getSigesConnection();

			int nPos = 1;
			prepQry	= conn.prepareStatement(query);
			prepQry.setString(nPos++, cdLectivo);
			prepQry.setLong(nPos++, nrMatricula);
			prepQry.setString(nPos++, idPreRequisito);
			ResultSet resSet = prepQry.executeQuery();

			// cria a partir dos resultados o pre.requisito
			if (resSet.next())
				res = (PreRequisitosMatriculaData)curRowData(resSet,DATA_OBJECT_CLASS);
	
		}
		finally {
			try{ prepQry.close(); }  catch(Throwable th) {}
			try{ conn.close();    }  catch(Throwable th) {}
		}

		// This is null when no row matches the three keys.
		return res;
	}
	

	/**
	 * Insere um pré.requisito
	 * 
	 * @param cdLectivo O ano lectivo
	 * @param nrMatricula O nrMatricula (id.inscrição)
	 * @param idPreRequisito ID do pre-requisito
	 */
	public void insertPreRequisitoMatricula(String cdLectivo, Long nrMatricula, String idPreRequisito)
	throws SQLException
	{
	
		Connection conn = null;
		PreparedStatement prepStat = null;

		int pos = 1;
		try {
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_INSERT_PRE_REQUISITO_MATRICULA);   
			prepStat.setString(pos++, cdLectivo);
			prepStat.setLong(pos++, nrMatricula);
			prepStat.setString(pos++, idPreRequisito);
			prepStat.executeQuery();
		}	finally {
			try { prepStat.close(); } catch(Throwable th) {}
			try { conn.close();	} catch(Throwable th) {}
		}
	}	
	
	/**
	 * Actualiza um pré-requisito de uma matrícula
	 * 
	 * @param cdLectivo O ano lectivo
	 * @param nrMatricula O nr.matricula (id.inscrição)
	 * @param idPreRequisito ID do pre-requisito
	 * @throws SQLException
	 */
	public void updatePreRequisitosMatricula(String cdLectivo, Long nrMatricula, String idPreRequisito)
	throws SQLException
	{
		Connection conn = null;
		PreparedStatement prepStat = null;

		int pos = 1;
		try {
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_UPDATE_PRE_REQUISITO_MATRICULA);   
			prepStat.setString(pos++, cdLectivo);
			prepStat.setLong(pos++, nrMatricula);
			prepStat.setString(pos++, idPreRequisito);
			// WHERE placeholders 4 to 6 receive the same three values as SET placeholders 1 to 3.
			prepStat.setString(pos++, cdLectivo);
			prepStat.setLong(pos++, nrMatricula);
			prepStat.setString(pos++, idPreRequisito);
			prepStat.executeQuery();
		}	finally {
			try { prepStat.close(); } catch(Throwable th) {}
			try { conn.close();	} catch(Throwable th) {}
		}

	}
		
}
