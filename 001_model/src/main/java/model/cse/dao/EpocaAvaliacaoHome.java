/*
 * Declares the data-access operations for EpocaAvaliacaoData rows, which concrete subclasses
 * implement; BaseHome supplies the mapping of each cursor row onto a new data object through its
 * setters.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

public abstract class EpocaAvaliacaoHome extends BaseHome {

	/**
	 * The class that rows are mapped into, one new instance per row.
	 */
	public static final Class DATA_OBJECT_CLASS = EpocaAvaliacaoData.class;

	public abstract ArrayList<EpocaAvaliacaoData> findAll() throws SQLException;

	public abstract ArrayList<EpocaAvaliacaoData> findByCursoAndAluno(Integer codCurso, Long codAluno, String codAnoLectivo, String codPeriodo) throws SQLException;

	/**
	 * Looks up by two integer keys together.
	 */
	public abstract EpocaAvaliacaoData findById(Integer cdGruAva, Integer cdAvalia) throws SQLException;

	public abstract void updateEpocaById(EpocaAvaliacaoData epoca) throws SQLException;
}
