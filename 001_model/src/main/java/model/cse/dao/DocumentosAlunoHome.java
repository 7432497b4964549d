/*
 * Declares abstract find, insert and update operations on DocumentosAlunoData, with FIELD_
 * constants that spell out its accessor suffixes. The lookup takes cdAluno as a Long and cdCurso
 * as an Integer, while the data object holds them as Strings, and loadDoc is a primitive boolean,
 * so it can never be null.
 */
package model.cse.dao;

import java.sql.SQLException;

import model.dao.BaseHome;

public abstract class DocumentosAlunoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = DocumentosAlunoData.class;

	public static final String FIELD_CD_LECTIVO = "CdLectivo";

	public static final String FIELD_CD_CURSO = "CdCurso";

	public static final String FIELD_CD_ALUNO = "CdAluno";

	public static final String FIELD_DOCUMENTO = "Documento";

	public static final String FIELD_ID_DOCUMENTO = "IdDocumento";

	public abstract DocumentosAlunoData findDocumentosAlunoById(String anolectivo, Long cdAluno, Integer cdCurso, String id, boolean loadDoc) throws SQLException;

	public abstract void insertDocumentosAluno(DocumentosAlunoData docImp) throws SQLException;

	public abstract void updateDocumentosAluno(DocumentosAlunoData docImp) throws SQLException;
}
