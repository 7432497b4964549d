/*
 * Declares the single lookup of a document by document code and course, mapped into DocumentoData.
 */
package model.cxa.dao;

import java.sql.SQLException;

import model.cxa.DocumentoData;
import model.dao.BaseHome;

public abstract class DocumentoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = DocumentoData.class;

	public abstract DocumentoData findDocumento(Integer codDocumento, Integer codCurso) throws SQLException;
}
