/*
 * Stores and loads printable enrolment documents as BLOBs in sia_optico.t_documentos_mat, keyed by
 * school year, enrolment number and document id. Each finder opens its own connection, binds the
 * key values, and copies every BLOB fully into memory as a ByteArrayInputStream on a
 * DocumentosImprimirData. Inserts create the row with an empty BLOB and then fill it through
 * dbUtil in the same transaction. Updates lock the row with SELECT FOR UPDATE and overwrite the
 * Oracle BLOB through its output stream. The "final" variants also stamp the enrolment's print
 * user and date in that transaction, and after commit pass the matching DocumentosMat back to the
 * DIF data set's update; getHome hands out one shared instance.
 */
package model.sia.dao;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.SigesNetDataUtil;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

import org.jboss.resource.adapter.jdbc.WrappedResultSet;

import pt.digitalis.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.digitalis.dif.ioc.DIFIoCRegistry;
import pt.digitalis.dif.model.dataset.Query;
import pt.digitalis.siges.model.ISIGESInstance;
import pt.digitalis.siges.model.data.sia_optico.DocumentosMat;

import util.sql.OracleUtilDBFunctions;
import util.sql.UtilDBFunctions;

public class DocumentosImprimirOracleHome extends DocumentosImprimirHome {
	/**
	 * Binds the user, then the school year, then the enrolment number; the print date comes from
	 * the database clock, not the application server.
	 */
	private static final String UPDATE_MATRICULA_PRINTING_DATA = "UPDATE SIA_OPTICO.T_MATRICULAS_SIA_OPT "
			+ " SET  USER_IMP_COMP  = ? "
			+ " ,DATA_IMP_COMP  = SYSDATE"
			+ " WHERE CD_LECTIVO = ? AND NR_MATRICULA = ?";

	/**
	 * The documento column starts as empty_blob() so the row has a LOB locator that the bytes can
	 * later be written into; binds year, enrolment and id in that order.
	 */
	public static String INSERT = "insert into sia_optico.t_documentos_mat d" + "(cd_lectivo, nr_matricula, documento, id_documento)"
			+ " values(?,?,empty_blob(),?)";

	/**
	 * Also records cd_documento and stamps dt_entrega with the database date; no document bytes
	 * are written after this insert, so documento stays empty.
	 */
	public static String INSERT_DOC_INCRI = "insert into sia_optico.t_documentos_mat d" + "(cd_lectivo, nr_matricula, documento, id_documento,"
			+ "cd_documento, dt_entrega)" + " values(?,?,empty_blob(),?,?,sysdate)";

	/**
	 * Columns are aliased to the FIELD_ constants so the readers below can fetch them by those
	 * same names.
	 */
	public static String Q_FIND_BASE = "select " + "d.cd_lectivo as " + FIELD_CD_LECTIVO + ", " + "d.nr_matricula as " + FIELD_CD_MATRICULA
			+ ", " + "d.documento as " + FIELD_DOCUMENTO + ", " + "d.id_documento as " + FIELD_ID + " from sia_optico.t_documentos_mat d";

	/**
	 * Same projection without the documento column, for listings that do not need the BLOB
	 * contents.
	 */
	public static String Q_FIND_BASE_NO_DOC = "select " + "d.cd_lectivo as " + FIELD_CD_LECTIVO + ", " + "d.nr_matricula as "
			+ FIELD_CD_MATRICULA + ", " + "d.id_documento as " + FIELD_ID + " from sia_optico.t_documentos_mat d";
	public static String TABLE_DOCUMENTOS = "sia_optico.t_documentos_mat";

	public static String UPDATE = "update sia_optico.t_documentos_mat d set documento=? ";

	/**
	 * Binds the enrolment number before the school year, the reverse of the other clauses.
	 */
	public static String WHERE_ALUNO = "WHERE d.nr_matricula = ? and d.cd_lectivo = ?";

	/**
	 * Has no leading WHERE keyword, so callers prepend it; binds year, enrolment, id.
	 */
	public static String WHERE_FULL = " d.cd_lectivo = ? and d.nr_matricula = ? and d.id_documento = ? ";

	/**
	 * Leaves out every row whose ID_DOCUMENTO contains DOC_UPLOADED; binds year, then enrolment.
	 */
	public static String WHERE_MATRICULA_ID = " d.cd_lectivo = ? and d.nr_matricula = ? AND ID_DOCUMENTO not like '%DOC_UPLOADED%' ";

	/**
	 * Util DB Functions
	 */
	private static UtilDBFunctions	dbUtil		= OracleUtilDBFunctions.getInstance();

	/**
	 * Created lazily by getHome and shared by all callers afterwards.
	 */
	private static DocumentosImprimirOracleHome	instance	= null;

	/**
	 * 
	 * @returns the home instance
	 */
	public synchronized static DocumentosImprimirOracleHome getHome() {
		// Because the method itself is synchronized, only the first caller creates the instance
		// and every later caller gets that same object.
		if (instance == null) {
			synchronized (DocumentosImprimirOracleHome.class) {
				if (instance == null) {
					synchronized (DocumentosImprimirOracleHome.class) {
						instance = new DocumentosImprimirOracleHome();
					}
				}
			}
		}

		return instance;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * model.sia.dao.DocumentosImprimirHome#findDocumentosImprimirByCdLectivoAndCdMatricula(java.lang
	 * .String, java.lang.Long)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<DocumentosImprimirData> findDocumentosImprimirByCdLectivoAndCdMatricula(String anolectivo, Long cdMatricula) throws SQLException {
		// Passing true makes every returned entry carry its document contents.
		return (ArrayList<DocumentosImprimirData>) findDocumentosImprimirByCdLectivoAndCdMatricula(anolectivo,cdMatricula, true);
	}

	/**
	 * Builds one DocumentosImprimirData per matching row and returns an empty list when none
	 * match; withDocument chooses whether the BLOB column is selected and loaded.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<DocumentosImprimirData> findDocumentosImprimirByCdLectivoAndCdMatricula(String anolectivo, Long cdMatricula, boolean withDocument)
			throws SQLException {

		ArrayList<DocumentosImprimirData> result = new ArrayList<DocumentosImprimirData>();
		Connection conn = null;
		PreparedStatement prepStat = null;

		InputStream is = null;

		try {

			String query = "";
			
			if(withDocument){
				query = Q_FIND_BASE;
			}else{
				query = Q_FIND_BASE_NO_DOC;
			}
			

			query += " WHERE " + WHERE_MATRICULA_ID;

			conn = SigesNetDataUtil.getSigesConnection();

			int pos = 1;

			prepStat = conn.prepareStatement(query);
			prepStat.setString(pos++, anolectivo);
			prepStat.setLong(pos++, cdMatricula);
			
			
			ResultSet resSet = prepStat.executeQuery();
			while ((resSet != null) && resSet.next()) {
				DocumentosImprimirData res = new DocumentosImprimirData();

				// A null in any of these three columns makes toString throw NullPointerException,
				// so every matching row needs all three set.
				res.setCdMatricula(resSet.getString(FIELD_CD_MATRICULA).toString());
				res.setCdLectivo(resSet.getString(FIELD_CD_LECTIVO).toString());
				res.setId(resSet.getString(FIELD_ID).toString());

				if(withDocument){
					Blob blob = resSet.getBlob(FIELD_DOCUMENTO);
					byte[] blobData = null;
					if (blob != null) {
						// JDBC Blob positions start at 1, and the length is cast to int, so the
						// whole document is held in memory as one array.
						blobData = blob.getBytes(1, (int) blob.length());
					}
					is = blobData != null ? new ByteArrayInputStream(blobData) : null;
					res.setDocumento(is);
				}

				result.add(res);
			}
		} finally {
			// Closing the statement also closes its result set; errors raised while closing are
			// dropped so they cannot replace an exception thrown in the try block.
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

		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * model.sia.dao.DocumentosImprimirHome#findDocumentosImprimirByMatriculaCDLectivo(java.lang.
	 * String, java.lang.Long)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public DocumentosImprimirData findDocumentosImprimirByMatriculaCDLectivo(String anolectivo, Long cdMatricula) throws SQLException {

		// Never null: with no matching row the fields stay unset, and with several matching rows
		// each one overwrites the last, so the final row wins.
		DocumentosImprimirData res = new DocumentosImprimirData();

		Connection conn = null;
		PreparedStatement prepStat = null;

		HashMap<String, String> fieldNameMap = new HashMap<String, String>();
		InputStream is = null;

		fieldNameMap.put(FIELD_CD_LECTIVO, anolectivo);
		fieldNameMap.put(FIELD_CD_MATRICULA, String.valueOf(cdMatricula));

		try {

			// Same filter as the list finder, but always loads the BLOB.
			String query = Q_FIND_BASE + " where " + WHERE_MATRICULA_ID;

			conn = SigesNetDataUtil.getSigesConnection();

			int pos = 1;

			prepStat = conn.prepareStatement(query);
			prepStat.setString(pos++, anolectivo);
			prepStat.setLong(pos++, cdMatricula);
			

			ResultSet resSet = prepStat.executeQuery();
			while ((resSet != null) && resSet.next()) {
				res.setCdLectivo(resSet.getString(FIELD_CD_LECTIVO).toString());
				res.setCdMatricula(resSet.getString(FIELD_CD_MATRICULA).toString());
				res.setId(resSet.getString(FIELD_ID).toString());

				Blob blob = resSet.getBlob(FIELD_DOCUMENTO);
				byte[] blobData = null;
				if (blob != null) {
					blobData = blob.getBytes(1, (int) blob.length());
				}
				is = blobData != null ? new ByteArrayInputStream(blobData) : null;
				res.setDocumento(is);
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

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * model.sia.dao.DocumentosImprimirHome#findDocumentosImprimirByMatriculaCDLectivoId(java.lang
	 * .String, java.lang.Long, java.lang.String, boolean)
	 */
	@Override
	public DocumentosImprimirData findDocumentosImprimirByMatriculaCDLectivoId(String anolectivo, Long cdMatricula, String id, boolean loadDoc)
			throws SQLException {

		// Stays null when no row matches the full key, which lets callers test for existence.
		DocumentosImprimirData res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		HashMap<String, String> fieldNameMap = new HashMap<String, String>();
		InputStream is = null;

		fieldNameMap.put(FIELD_CD_LECTIVO, anolectivo);
		fieldNameMap.put(FIELD_CD_MATRICULA, String.valueOf(cdMatricula));
		fieldNameMap.put(FIELD_ID, id);

		try {

			String query = Q_FIND_BASE + " where " + WHERE_FULL;

			conn = SigesNetDataUtil.getSigesConnection();

			int pos = 1;

			prepStat = conn.prepareStatement(query);
			prepStat.setString(pos++, anolectivo);
			prepStat.setLong(pos++, cdMatricula);
			prepStat.setString(pos++, id);

			ResultSet resSet = prepStat.executeQuery();

			// Only the first row is read, as year, enrolment and id together identify one
			// document.
			if ((resSet != null) && resSet.next()) {
				res = new DocumentosImprimirData();
				
				res = new DocumentosImprimirData();
				
				res.setCdLectivo(resSet.getString(FIELD_CD_LECTIVO).toString());
				res.setCdMatricula(resSet.getString(FIELD_CD_MATRICULA).toString());
				res.setId(resSet.getString(FIELD_ID).toString());
				// With loadDoc false the BLOB column is still selected but documento is left
				// unset.
				if(loadDoc){
					byte[] blobData = null;
					Blob blob = resSet.getBlob(FIELD_DOCUMENTO);
					if (blob != null) {
						blobData = blob.getBytes(1, (int) blob.length());
					}
					is = blobData != null ? new ByteArrayInputStream(blobData) : null;
					res.setDocumento(is);
				}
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

  /**
   * Inserts the row, writes its bytes and optionally stamps the enrolment as one transaction,
   * restoring the caller's auto-commit setting before the connection is closed.
   */
  public void insertDocument(DocumentosImprimirData docImp, Boolean updateMatricula) throws SQLException
  {
    Connection conn = null;
    boolean auto = true;
    
    PreparedStatement prepStat = null;

    HashMap<String, String> fieldNameMap = new HashMap<String, String>();
    
    // Column names mapped to key values let putBlobByID find the freshly inserted row.
    fieldNameMap.put("cd_lectivo", docImp.getCdLectivo());
    fieldNameMap.put("nr_matricula", docImp.getCdMatricula());
    fieldNameMap.put("id_documento", docImp.getId());
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      
      prepStat = conn.prepareStatement(INSERT);

      // The original auto-commit mode is saved so the finally block can put the pooled connection
      // back as it was.
      auto = conn.getAutoCommit();
      conn.setAutoCommit(false);

      int i = 1;

      prepStat.setString(i++, docImp.getCdLectivo()); // cd_lectivo
      prepStat.setString(i++, docImp.getCdMatricula()); // nr_matricula
      prepStat.setString(i++, docImp.getId()); // id_documento

      // The row must exist before putBlobByID runs, since that call locates it by key inside the
      // same uncommitted transaction.
      prepStat.executeUpdate();
      try
      {
        if (docImp.getDocumento() != null)
        {
          byte[] bytes = dbUtil.readAllBytes(docImp.getDocumento()); // Read the stream into an array
          dbUtil.putBlobByID(conn, TABLE_DOCUMENTOS, fieldNameMap, FIELD_DOCUMENTO, bytes);
        }
        // A null Boolean here would throw NullPointerException on unboxing; the two public
        // wrappers pass false and true.
        if (updateMatricula)
        {
          updateMatriculaPrintData(conn, docImp.getCdLectivo(), docImp.getCdMatricula());
        }
        conn.commit();
      }
      catch (IOException e)
      {
        // The IOException from reading the stream is turned into an SQLException after rollback,
        // so callers handle a single exception type.
        e.printStackTrace();
        conn.rollback();
        throw new SQLException(e.getMessage());
      }
      catch (SQLException e)
      {
        conn.rollback();
        throw e;
      }
    }
    finally
    {
      try
      {
        if (prepStat != null)
        {
          prepStat.close();
        }
      }
      catch (Throwable e)
      {
      }
      try
      {
        if (conn != null)
        {
          conn.setAutoCommit(auto);
          conn.close();
        }
      }
      catch (Throwable e)
      {
      }
    }
    // Runs only after the commit and after the connection is closed; any failure here is just
    // printed, and the stored document stays committed.
    try
    {
      ISIGESInstance sigesInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class))
          .getSIGESInstance(null);
      Query<DocumentosMat> query = sigesInstance.getSIAOptico().getDocumentosMatDataSet().query();
      query.equals(DocumentosMat.FK().id().CODELECTIVO(), docImp.getCdLectivo());
      query.equals(DocumentosMat.FK().id().NUMBERMATRICULA(), docImp.getCdMatricula());
      query.equals(DocumentosMat.FK().id().IDDOCUMENTO(), docImp.getId());
      DocumentosMat docMat = query.singleValue();
      // Sets the id to its own current value and then passes the record to the data set's update.
      docMat.setIdDoc(docMat.getIdDoc());
        
       sigesInstance.getSIAOptico().getDocumentosMatDataSet().update(docMat);
    }
    catch (Exception e2)
    {
      e2.printStackTrace();
    }
  }

	/**
	 * Single statement with the connection's own commit mode: the row gets an empty document, a
	 * code and a delivery date.
	 */
	@Override
	public void insertDocument(String cdLectivo, String cd_matricula, String idDocumento, String cd_documento) throws SQLException {

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(INSERT_DOC_INCRI);
			int i = 1;
			prepStat.setString(i++, cdLectivo); // cd_lectivo
			prepStat.setString(i++, cd_matricula); // nr_matricula
			prepStat.setString(i++, idDocumento); // id_documento
			prepStat.setString(i++, cd_documento); // cd_documento
			prepStat.executeUpdate();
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
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * model.sia.dao.DocumentosImprimirHome#insertDocumentosImprimir(model.sia
	 * .dao.DocumentosImprimirData)
	 */
	@Override
	public void insertDocumentosImprimir(DocumentosImprimirData docImp) throws SQLException {
		// false: the enrolment print stamp is left unchanged.
		insertDocument(docImp, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * model.sia.dao.DocumentosImprimirHome#insertFinalDocument(model.sia.dao
	 * .DocumentosImprimirData)
	 */
	@Override
	public void insertFinalDocument(DocumentosImprimirData docImp) throws SQLException {
		// true: the enrolment is also stamped with the print user and date.
		insertDocument(docImp, true);
	}

	/**
	 * Overwrites an existing document's bytes in place; a null document makes the call do nothing
	 * at all, with no stamp and no commit.
	 */
	private void updateDocumento(DocumentosImprimirData docImp, Boolean updateMatricula) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		boolean auto = true;
		InputStream doc = null;
		try {
			// FOR UPDATE locks the row until commit or rollback so the BLOB can be written safely
			// through its locator.
			String putBlobQuery = "SELECT d.documento FROM " + TABLE_DOCUMENTOS + " d " + " WHERE " + WHERE_FULL + " FOR UPDATE ";

			conn = SigesNetDataUtil.getSigesConnection();

			auto = conn.getAutoCommit();
			conn.setAutoCommit(false);

			doc = docImp.getDocumento();

			if (doc != null) {
				byte[] blobData = dbUtil.readAllBytes(doc); // Read the stream into an array

				ps = conn.prepareStatement(putBlobQuery);
				
				int i = 1;
				ps.setString(i++, docImp.getCdLectivo());
				ps.setString(i++, docImp.getCdMatricula());
				ps.setString(i++, docImp.getId());
				
				rs = ps.executeQuery();
				if (rs.next()) {
					// Unwraps the JBoss result set to reach Oracle's BLOB type; a result set of
					// any other class fails with ClassCastException.
					BLOB blob = ((OracleResultSet) ((WrappedResultSet) rs).getUnderlyingResultSet()).getBLOB(1);
					if (blob != null) { 
						// Truncating first means a shorter document leaves nothing behind: writing
						// 4 bytes over a 10-byte BLOB without trim would keep old bytes 5 to 10.
						blob.trim(0); 
						OutputStream outstream = blob.getBinaryOutputStream();
						outstream.write(blobData);
						outstream.flush();
						outstream.close();
						
					}
					
				} else {
					// When no row matches nothing is written, yet the print stamp and the commit
					// below still run.
					System.out.println("Nao encontrou o registo ");
				}
				if (updateMatricula) {
					updateMatriculaPrintData(conn, docImp.getCdLectivo(), docImp.getCdMatricula());
				}
				
				conn.commit();
			}

		} catch (SQLException e) {
			if (conn != null) {
				conn.rollback();
			}
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			conn.rollback();
			throw new SQLException(e.getMessage());
		} finally {
			// Auto-commit is restored before the connection goes back to the pool; all errors
			// raised while closing are ignored.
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
			} catch (Throwable e) {}
		}

		// Only final updates sync the DocumentosMat record, after commit; any failure here is only
		// printed.
		if (updateMatricula) {
			try {
				ISIGESInstance sigesInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry()
						.getImplementation(ISIGESInstanceInitializer.class)).getSIGESInstance(null);
				Query<DocumentosMat> query = sigesInstance.getSIAOptico().getDocumentosMatDataSet().query();
				query.equals(DocumentosMat.FK().id().CODELECTIVO(), docImp.getCdLectivo());
				query.equals(DocumentosMat.FK().id().NUMBERMATRICULA(), docImp.getCdMatricula());
				query.equals(DocumentosMat.FK().id().IDDOCUMENTO(), docImp.getId());
				DocumentosMat docMat = query.singleValue();
				docMat.setIdDoc(docMat.getIdDoc());
				sigesInstance.getSIAOptico().getDocumentosMatDataSet().update(docMat);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * model.sia.dao.DocumentosImprimirHome#updateDocumentosImprimir(model.sia
	 * .dao.DocumentosImprimirData)
	 */
	@Override
	public void updateDocumentosImprimir(DocumentosImprimirData docImp) throws SQLException {
		// false: only the document bytes change.
		updateDocumento(docImp, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * model.sia.dao.DocumentosImprimirHome#updateFinalDocument(model.sia.dao
	 * .DocumentosImprimirData)
	 */
	@Override
	public void updateFinalDocument(DocumentosImprimirData docImp) throws SQLException {
		// true: the enrolment print stamp is updated as well.
		updateDocumento(docImp, true);
	}

	/**
	 * Records the connection user and current date as the printing data of the enrolment.
	 */
	private void updateMatriculaPrintData(Connection conn, String cdLectivo, String cdMatricula) throws SQLException {

		PreparedStatement prepStat = null;

		int pos = 1;

		prepStat = conn.prepareStatement(UPDATE_MATRICULA_PRINTING_DATA);
		// Uses the database login user from the connection metadata; running on the caller's
		// connection puts this stamp in the same transaction as the document write.
		prepStat.setString(pos++, conn.getMetaData().getUserName());
		prepStat.setString(pos++, cdLectivo);
		prepStat.setString(pos++, cdMatricula);

		prepStat.executeQuery();

	}

}
