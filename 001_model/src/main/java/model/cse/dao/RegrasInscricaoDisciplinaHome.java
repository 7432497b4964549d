/*
 * Declares three abstract finders that each return an ArrayList of RegrasInscricaoDisciplinaData
 * and throw SQLException; a concrete subclass supplies the bodies.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

public abstract class RegrasInscricaoDisciplinaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = RegrasInscricaoDisciplinaData.class;

	public abstract ArrayList<RegrasInscricaoDisciplinaData> findAllRegrasDisciplina(Integer cdCurso, Integer codPlano, Integer codRamo, Long cdDisciplina, String language) throws SQLException;

	/**
	 * Takes cdCurso and codCurso as separate Integer arguments, so argument order matters and the
	 * compiler will not catch the two being swapped.
	 */
	public abstract ArrayList<RegrasInscricaoDisciplinaData> findAllRegrasInscriNormal(String cdLectivo, String duracao, Integer codAsCur, Integer cdCurso, Long cdAluno, Integer codCurso, Integer codPlano, Integer codRamo, Long cdDisciplina, String regrasInvalidas, String language) throws SQLException;

	public abstract ArrayList<RegrasInscricaoDisciplinaData> findAllRegrasInscriOpcao(Integer codCurso, Integer codPlano, Integer codRamo, Long cdDisciplina, String regrasInvalidas, String cdLectivo, Long cdMatricula, Integer cdGrupo, Long cdAluno, Integer anoSemestre, Long disciplinaOpcao, String codeDuracao, String language) throws SQLException;
}
