/*
 * Declares the data-access contract for candidates as abstract methods only. Implementations
 * supply the queries. Most lookups are keyed by an academic-year code plus a candidate number, and
 * each returns a CandidatoData bean or a list of them. Photo reads and writes carry a pending
 * flag, and a separate method deletes the pending photo. Every method may throw SQLException, so
 * callers must handle database failure on each call.
 */
package model.css.dao;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import model.dao.BaseHome;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;

/**
 * Home dos candidatos (CSS.T_CANDIDATOS com SIGES.T_INDIVIDUO e SIGES.T_FOTOGRAFIAS).
 */
public abstract class CandidatoHome extends BaseHome {

	/**
	 * Static constant pointing at CandidatoData, declared with the raw Class type, so the compiler
	 * checks nothing about how it is used.
	 */
	public static final Class DATA_OBJECT_CLASS = CandidatoData.class;

	public abstract void deleteFotografiaPendente(String codLectivo, Long cdCandidato) throws SQLException;

	public abstract ArrayList<String> findAllTruncatedMoradas() throws SQLException;

	public abstract CandidatoData findContactos(String codLectivo, Long codCandidato) throws SQLException;

	public abstract CandidatoData findDadosPessoais(String codLectivo, Long codCandidato) throws SQLException;

	public abstract CandidatoData findDadosPessoaisByIdIndividuo(Long idIndividuo) throws SQLException;

	public abstract CandidatoData findDadosPessoaisByNrBI(String nrBI) throws SQLException;

	/**
	 * The boolean has the same name and type as the pending parameter of updateFotografia. The
	 * photo comes back as an InputStream for the caller to read.
	 */
	public abstract InputStream findFotografia(String codLectivo, Long codCandidato, boolean pending)
			throws SQLException;

	public abstract CandidatoData findSituacaoCandidatura(String codLectivo, Long codCandidato) throws SQLException;

	/**
	 * Takes the candidate number first and the year second, the reverse of the other lookups here.
	 */
	public abstract String findTruncatedMoradaByCandidato(Long cdCandidato, String cdLectivo) throws SQLException;

	public abstract ArrayList<CandidatoData> getCandidatosByMail(String dsMail) throws SQLException;

	/**
	 * Answers with a String, not a boolean. The contract here does not fix which values it
	 * returns.
	 */
	public abstract String hasPendingFotografia(String codLectivo, Long cdCandidato) throws SQLException;

	public abstract ArrayList<CandidatoData> processCandidatos(String cdLectivo, Long cdCandidato,
			HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSets) throws SQLException;

	public abstract void updateContactos(CandidatoData candBean) throws SQLException;

	public abstract void updateFotografia(String codLectivo, Long cdCandidato, InputStream fotografia,
			boolean pending) throws SQLException;

	/**
	 * Identifies the person by idIndividuo as a String, while findDadosPessoaisByIdIndividuo takes
	 * a Long, so callers convert between the two.
	 */
	public abstract void updateFotografiaState(String idIndividuo, String estado) throws SQLException;
}
