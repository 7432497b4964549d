/*
 * Abstract home declaring the two database operations for online registrations. One applies every
 * pending change of a registration attempt in a single call and reports the outcome. The other
 * checks a student's registration and returns its messages as text.
 */
package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/** Processamento e validação das inscrições online. */
public abstract class ProcessarInscricaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ProcessarInscricaoData.class;

	/**
	 * Takes the four InscricaoData lists, the student-type and turma-única lists, the pre-history
	 * and turma strings all at once. The result carries the error text and whether a tentativa was
	 * created.
	 */
	public abstract ProcessarInscricaoData processarInscricao(String cdLectivo, Integer nrMatricula, Integer nrTentativa, ArrayList<InscricaoData> inscricaoInsert, ArrayList<InscricaoData> inscricaoConfirm, ArrayList<InscricaoData> inscricaoAnular, ArrayList<InscricaoData> inscricaoDelete, ArrayList<TipoAlunoData> tiposAlunoToInsert, ArrayList<TipoAlunoData> tiposAlunoToDelete, ArrayList<TurmaUnicaPreHistData> turmasUnicasToInsert, String turmasUnicasOrd, ArrayList<TurmaUnicaPreHistData> turmasUnicasToDelete, PreHistoricoData historico, String turmas, Boolean criarTentativa, String ip, Boolean validar) throws SQLException;

	/**
	 * Returns one String instead of a list of messages. The number types differ from
	 * processarInscricao: nrMatricula is Long here but Integer there.
	 */
	public abstract String validarInscricao(String cdLectivo, Long nrMatricula, String cdDuracao, Integer cdCurso, Long cdAluno, boolean fazerContagem, boolean validaTudo, boolean incluirPreInscricao) throws SQLException;
}
