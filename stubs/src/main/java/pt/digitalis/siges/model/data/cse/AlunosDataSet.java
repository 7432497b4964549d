/*
 * Stand-in for the maker's data set of CSE.T_ALUNOS rows (the SIGES model's Alunos data set): its query reads the
 * student whose key columns equal the filters given, with the rows it leads to, on the session's connection.
 */
package pt.digitalis.siges.model.data.cse;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.hibernate.Session;

import pt.digitalis.dif.model.dataset.DataSetException;
import pt.digitalis.dif.model.dataset.Query;
import pt.digitalis.siges.model.data.siges.TableNaciona;

public class AlunosDataSet {

	private static final String SELECT = "select A.CD_CURSO, A.CD_ALUNO, C.NM_CURSO, INS.DS_INSTITUIC, I.ID_INDIVIDUO, "
			+ "I.NM_COMPLETO, I.IDENTIFICACAO, I.DS_MORADA, I.NR_CONTRIBUINTE, I.NR_TELEMOVEL, I.NR_TELEFONE, I.EMAIL, "
			+ "I.EMAIL_INST, I.DT_VALD_ID, I.DT_NASCIMENTO, I.CD_TIPO_ID, TI.DS_TIPO_ID, I.CD_PAIS_FISCAL, PF.DS_PAIS, "
			+ "I.CD_POSTAL, I.CD_SUBPOS, P.DS_POSTAL, I.CD_NATURAL, NAT.DS_NATURAL, I.CD_FREG_MORADA, FREG.DS_NATURAL "
			+ "from CSE.T_ALUNOS A join SIGES.T_INDIVIDUO I on I.ID_INDIVIDUO = A.ID_INDIVIDUO "
			+ "join CSE.T_CURSOS C on C.CD_CURSO = A.CD_CURSO "
			+ "join SIGES.T_TBINSTITUIC INS on INS.CD_INSTITUIC = C.CD_INSTITUIC "
			+ "left join SIGES.T_TBTIPOS_ID TI on TI.CD_TIPO_ID = I.CD_TIPO_ID "
			+ "left join SIGES.T_TBNACIONA PF on PF.CD_NACIONA = I.CD_PAIS_FISCAL "
			+ "left join SIGES.T_TBPOSTAIS P on P.CD_POSTAL = I.CD_POSTAL and P.CD_SUBCOD = I.CD_SUBPOS "
			+ "left join SIGES.T_TBNATURAL NAT on NAT.CD_NATURAL = I.CD_NATURAL "
			+ "left join SIGES.T_TBNATURAL FREG on FREG.CD_NATURAL = I.CD_FREG_MORADA where 1 = 1";

	private final Session session;

	public AlunosDataSet(Session session) {
		this.session = session;
	}

	public Query<Alunos> query() {
		return new Query<Alunos>() {
			public Alunos singleValue() throws DataSetException {
				return firstRow(session.connection(), SELECT, "A.");
			}

			protected Alunos row(ResultSet rs) throws SQLException {
				return AlunosDataSet.row(rs);
			}
		};
	}

	private static Long number(ResultSet rs, int column) throws SQLException {
		long value = rs.getLong(column);
		return rs.wasNull() ? null : value;
	}

	private static Alunos row(ResultSet rs) throws SQLException {
		Alunos aluno = new Alunos();
		aluno.id.codeCurso = number(rs, 1);
		aluno.id.codeAluno = number(rs, 2);
		aluno.cursos.nameCurso = rs.getString(3);
		aluno.cursos.tableInstituic = new Alunos.TableInstituic();
		aluno.cursos.tableInstituic.descInstituic = rs.getString(4);
		Alunos.Individuo ind = aluno.individuo;
		ind.idIndividuo = number(rs, 5);
		ind.nameCompleto = rs.getString(6);
		ind.identificacao = rs.getString(7);
		ind.descMorada = rs.getString(8);
		ind.numberContribuinte = rs.getString(9);
		ind.numberTelemovel = rs.getString(10);
		ind.numberTelefone = rs.getString(11);
		ind.email = rs.getString(12);
		ind.emailInst = rs.getString(13);
		ind.dateValdId = rs.getDate(14);
		ind.dateNascimento = rs.getDate(15);
		if (number(rs, 16) != null) {
			ind.tableTiposId = new Alunos.TableTiposId();
			ind.tableTiposId.descTipoId = rs.getString(17);
		}
		if (number(rs, 18) != null)
			ind.tableNacionaByCdPaisFiscal = new TableNaciona(number(rs, 18), rs.getString(19));
		if (rs.getString(20) != null) {
			ind.tablePostaisByIndividuoCodPostalFk = new Alunos.TablePostais();
			ind.tablePostaisByIndividuoCodPostalFk.id.codePostal = rs.getString(20);
			ind.tablePostaisByIndividuoCodPostalFk.id.codeSubcod = rs.getString(21);
			ind.tablePostaisByIndividuoCodPostalFk.descPostal = rs.getString(22);
		}
		ind.tableNaturalByCdNatural = natural(number(rs, 23), rs.getString(24));
		ind.tableNaturalByCdFregMorada = natural(number(rs, 25), rs.getString(26));
		return aluno;
	}

	private static Alunos.TableNatural natural(Long code, String desc) {
		if (code == null)
			return null;
		Alunos.TableNatural natural = new Alunos.TableNatural();
		natural.codeNatural = code;
		natural.descNatural = desc;
		return natural;
	}
}
