/*
 * Reads, inserts and updates student document rows in cse.t_doc_aluno, keyed by academic-year
 * code, course, student and document id, with the document stored as an Oracle BLOB. Lookups bind
 * the four key values into WHERE_FULL and can copy the BLOB into an in-memory stream. Inserts
 * write the row with empty_blob() and then fill that BLOB through the shared dbUtil helper in one
 * transaction. Updates lock the row with SELECT ... FOR UPDATE and overwrite the BLOB through
 * Oracle's BLOB stream. Each method opens and closes its own connection, and the writing methods
 * turn auto-commit off and restore the earlier flag before closing.
 */
package model.cse.dao;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import model.SigesNetDataUtil;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

import org.jboss.resource.adapter.jdbc.WrappedResultSet;

import util.sql.OracleUtilDBFunctions;
import util.sql.UtilDBFunctions;

public class DocumentosAlunoOracleHome extends DocumentosAlunoHome{

	/**
	 * Shared helper that the insert and update methods use to read a stream into bytes and, on
	 * insert, to write the BLOB.
	 */
	private static UtilDBFunctions dbUtil = 
		OracleUtilDBFunctions.getInstance();
	
	private static DocumentosAlunoOracleHome instance = null;
	
	
	/**
	 * Creates the single instance on first call; the method-level lock already serializes callers,
	 * so the inner checks run under that same lock.
	 */
	public static synchronized DocumentosAlunoOracleHome getHome() {
		if(instance == null) {
			synchronized(DocumentosAlunoOracleHome.class) {
				if(instance == null) {
					synchronized (DocumentosAlunoOracleHome.class) {
						instance = new DocumentosAlunoOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	
	/**
	 * The FIELD_* aliases are inherited, and findDocumentosAlunoById reads result columns by those
	 * names.
	 */
	public static String Q_FIND_BASE = 
		"select " +			
		"d." + "cd_lectivo" + " as " + FIELD_CD_LECTIVO + ", " +
		"d." + "cd_curso" + " as " + FIELD_CD_CURSO + ", " +
		"d." + "cd_aluno" + " as " + FIELD_CD_ALUNO + ", " +
		"d." + "documento" + " as " + FIELD_DOCUMENTO + ", " +
		"d." + "id_documento" + " as " + FIELD_ID_DOCUMENTO +
		" from " + "cse.t_doc_aluno d";
	
	public static String Q_FIND_BASE_NO_DOC = 
		"select " +			
		"d." + "cd_lectivo" + " as " + FIELD_CD_LECTIVO + ", " +
		"d." + "cd_curso" + " as " + FIELD_CD_CURSO + ", " +
		"d." + "cd_aluno" + " as " + FIELD_CD_ALUNO + ", " +
		"d." + "documento" + " as " + FIELD_DOCUMENTO + ", " +		
		" from " + "cse.t_doc_aluno d";
	
	/**
	 * Callers must bind the parameters in this order: year, course, student, document id.
	 */
	public static String WHERE_FULL = " d.cd_lectivo = ? " +
		" and d.cd_curso = ? and d.cd_aluno = ? and d.id_documento = ? ";

	@Override
	public DocumentosAlunoData findDocumentosAlunoById(String anolectivo,
			Long cdAluno, Integer cdCurso, String id, boolean loadDoc) throws SQLException {
		DocumentosAlunoData res = null;
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		InputStream is = null;
		try {
			String query = Q_FIND_BASE + " where " + WHERE_FULL;
					
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			prepStat = conn.prepareStatement(query);
			prepStat.setString(pos++, anolectivo);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++, cdAluno);			
			prepStat.setString(pos++, id);
			ResultSet resSet = prepStat.executeQuery();
			// Only the first matching row is read; with no match the method returns null.
			if(resSet != null && resSet.next()) {
				res = new DocumentosAlunoData();
				res.setCdLectivo(resSet.getString(FIELD_CD_LECTIVO).toString());
                res.setCdCurso(resSet.getString(FIELD_CD_CURSO).toString());
                res.setCdAluno(resSet.getString(FIELD_CD_ALUNO).toString());
                res.setIdDocumento((resSet.getString(FIELD_ID_DOCUMENTO).toString()));
				
				// When loadDoc is false, the document on the result is never set.
				if(loadDoc){
					Blob blob = resSet.getBlob(FIELD_DOCUMENTO);
					byte[] blobData = null;
					
					if(blob != null){
						// JDBC BLOB positions start at 1, so a 2,048-byte BLOB is read as bytes 1
						// to 2048 into one array.
						blobData = blob.getBytes(1, (int) blob.length());
					}
					
					is = blobData != null ? new ByteArrayInputStream(blobData) : null;
					res.setDocumento(is);
				}	
				
			}
		} finally {
			// Close errors are ignored so they cannot replace an exception from the query or the
			// returned result.
			try{ if (prepStat != null) prepStat.close(); }catch(Throwable e){}
			try{ if (conn != null) conn.close(); }catch(Throwable e){}
		}
		
		return res;
	}

	@Override
	public void insertDocumentosAluno(DocumentosAlunoData docImp)
			throws SQLException {
		Connection conn = null;
		boolean auto = true;
		PreparedStatement prepStat = null;
		// This key map lets putBlobByID find the row that the insert below creates.
		HashMap fieldNameMap = new HashMap();
		
		fieldNameMap.put("cd_lectivo", docImp.getCdLectivo());
		fieldNameMap.put("cd_curso", docImp.getCdCurso());
		fieldNameMap.put("cd_aluno", docImp.getCdAluno());
		fieldNameMap.put("id_documento", docImp.getIdDocumento());
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(INSERT_DOCUMENTO);
			
			auto = conn.getAutoCommit();
			conn.setAutoCommit(false);
			
			int i = 1;
			prepStat.setString(i++, docImp.getCdLectivo());
			prepStat.setString(i++, docImp.getCdCurso());
			prepStat.setString(i++, docImp.getCdAluno());		
			prepStat.setString(i++, docImp.getIdDocumento());

			// The row is created with empty_blob() so that a BLOB exists to be filled within the
			// same transaction.
			prepStat.executeUpdate();
			
			try {
				// With a null document the row keeps its empty BLOB and is still committed.
				if(docImp.getDocumento() != null) {
					byte[] bytes = dbUtil.readAllBytes(docImp.getDocumento());
					dbUtil.putBlobByID(conn, TABLE_DOCUMENTOS,
						fieldNameMap, FIELD_DOCUMENTO, bytes);
				}
				conn.commit();
			} catch (IOException e) {
				e.printStackTrace();
				// A failure reading the stream becomes an SQLException, and the rollback in
				// finally removes the inserted row.
				throw new SQLException(e.getMessage());
			}
		}
		finally{
			try{ if (prepStat != null) prepStat.close(); }catch(Throwable e){}
			// Rollback runs on every exit: after a commit nothing is pending, and on failure it
			// undoes the insert. The original auto-commit flag is then restored.
			try{ if (conn != null){ conn.rollback(); conn.setAutoCommit(auto); conn.close(); } }catch(Throwable e){}
		}			
	}
	
	public static String TABLE_DOCUMENTOS = "cse.t_doc_aluno"; 
		
	public static String INSERT_DOCUMENTO =
		"insert into cse.t_doc_aluno d(cd_lectivo, cd_curso, cd_aluno, id_documento, documento) values(?,?,?,?,empty_blob())";
	
	public static String UPDATE_DOCUMENTO =
			"update cse.t_doc_aluno d set documento=? ";
	
	@Override
	public void updateDocumentosAluno(DocumentosAlunoData docImp)
			throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		boolean auto = true;
		InputStream doc = null;
		try {
			// FOR UPDATE locks the row until commit or rollback, so the BLOB can be rewritten in
			// place.
			String putBlobQuery = "SELECT d.documento FROM " + TABLE_DOCUMENTOS + " d "
					+ " WHERE " + WHERE_FULL + " FOR UPDATE ";
			// tenta actualizar
			conn = SigesNetDataUtil.getSigesConnection();
			auto = conn.getAutoCommit();
			conn.setAutoCommit(false);
			doc = docImp.getDocumento();
			byte[] blobData;
			// With a null document nothing is queried or committed, and the row stays unchanged.
			if (doc != null) {
				blobData = dbUtil.readAllBytes(doc);
				ps = conn.prepareStatement(putBlobQuery);
				
				int i = 1;
				ps.setString(i++, docImp.getCdLectivo());
				ps.setString(i++, docImp.getCdCurso());
				ps.setString(i++, docImp.getCdAluno());		
				ps.setString(i++, docImp.getIdDocumento());
				
				rs = ps.executeQuery();
				if (rs.next()) {
					// Unwraps the JBoss result set to reach Oracle's BLOB API, so this needs a
					// connection that comes through that wrapper.
					BLOB blob = ((OracleResultSet) ((WrappedResultSet) rs).getUnderlyingResultSet()).getBLOB(1);
					if (blob != null) {
						// trim(0) empties the BLOB first, so bytes from a longer earlier document
						// do not remain after the new data.
						blob.trim(0);
						OutputStream outstream = blob.getBinaryOutputStream();
						outstream.write(blobData);
						outstream.flush();
						outstream.close();
					}
				} else {
					// When no row matches, the transaction still commits, but nothing has been
					// written.
					System.out.println("Nao encontrou o registo ");
				}
				
				conn.commit();
			}

		} catch (SQLException sqle) {
			// Rolling back also releases the row lock taken by FOR UPDATE.
			if (conn != null) {
				conn.rollback();
			}
			throw sqle;
		} catch (IOException e) {
			e.printStackTrace();
			conn.rollback();
			throw new SQLException(e.getMessage());
		} finally {
			// Auto-commit is restored before the connection is closed.
			try {
				if (conn != null) {
					conn.setAutoCommit(auto);
				}
				if (ps != null) {
					ps.close();
				}
				if (rs != null) {
					rs.close();
				}
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {

			}
		}		
	}

}
