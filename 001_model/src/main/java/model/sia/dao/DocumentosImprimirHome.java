/*
 * Declares abstract lookup, insert and update operations for documents keyed by a String lectivo
 * and a Long matricula, plus four column-name constants. Each method may throw SQLException.
 */
package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/** Acesso aos documentos das matrículas online. */
public abstract class DocumentosImprimirHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = DocumentosImprimirData.class;

	/**
	 * These are upper-case underscore names, unlike the camel-case properties of
	 * DocumentosImprimirData. FIELD_CD_MATRICULA holds "NR_MATRICULA", so match on the value and
	 * not on the constant's name.
	 */
	public static final String FIELD_CD_LECTIVO = "CD_LECTIVO";

	public static final String FIELD_CD_MATRICULA = "NR_MATRICULA";

	public static final String FIELD_DOCUMENTO = "DOCUMENTO";

	public static final String FIELD_ID = "ID_DOCUMENTO";

	/**
	 * The first finder returns a list for a lectivo and matricula pair, the second returns a
	 * single record for the same pair, and the third also takes an id and a loadDoc flag.
	 */
	public abstract ArrayList<DocumentosImprimirData> findDocumentosImprimirByCdLectivoAndCdMatricula(String anolectivo, Long cdMatricula) throws SQLException;

	public abstract DocumentosImprimirData findDocumentosImprimirByMatriculaCDLectivo(String anolectivo, Long cdMatricula) throws SQLException;

	public abstract DocumentosImprimirData findDocumentosImprimirByMatriculaCDLectivoId(String anolectivo, Long cdMatricula, String id, boolean loadDoc) throws SQLException;

	/**
	 * insertDocument takes four loose Strings, including cd_documento, which has no property in
	 * DocumentosImprimirData; the other four write methods take a whole data object instead.
	 */
	public abstract void insertDocument(String cdLectivo, String cd_matricula, String idDocumento, String cd_documento) throws SQLException;

	public abstract void insertDocumentosImprimir(DocumentosImprimirData docImp) throws SQLException;

	public abstract void insertFinalDocument(DocumentosImprimirData docImp) throws SQLException;

	public abstract void updateDocumentosImprimir(DocumentosImprimirData docImp) throws SQLException;

	public abstract void updateFinalDocument(DocumentosImprimirData docImp) throws SQLException;
}
