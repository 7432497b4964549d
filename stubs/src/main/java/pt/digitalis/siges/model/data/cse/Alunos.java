/*
 * Stand-in for the maker's SIGES model row of CSE.T_ALUNOS (pt.digitalis.siges.model.data.cse.Alunos) with the rows
 * it leads to that the back end reads: its course and institution, and its individual with identification type,
 * fiscal country, postal code, place of birth and parish. FK() names the paths and key columns for a query.
 */
package pt.digitalis.siges.model.data.cse;

import java.util.Date;

import pt.digitalis.siges.model.data.siges.TableNaciona;

public class Alunos {

	/** A path from a student to a related row, or to a key column. */
	public static class Path {

		private final String path;

		Path(String path) {
			this.path = path;
		}

		private Path to(String name) {
			return new Path(path.isEmpty() ? name : path + "." + name);
		}

		public Path id() { return to("id"); }
		public Path individuo() { return to("individuo"); }
		public Path cursos() { return to("cursos"); }
		public Path tableInstituic() { return to("tableInstituic"); }
		public Path tableNacionaByCdPaisFiscal() { return to("tableNacionaByCdPaisFiscal"); }
		public Path tablePostaisByIndividuoCodPostalFk() { return to("tablePostaisByIndividuoCodPostalFk"); }
		public Path tableNaturalByCdNatural() { return to("tableNaturalByCdNatural"); }
		public Path tableTiposId() { return to("tableTiposId"); }

		public String CODEALUNO() { return "CD_ALUNO"; }
		public String CODECURSO() { return "CD_CURSO"; }

		public String toString() {
			return path;
		}
	}

	public static class Id {
		Long codeCurso, codeAluno;
		public Long getCodeCurso() { return codeCurso; }
		public Long getCodeAluno() { return codeAluno; }
	}

	public static class TableInstituic {
		String descInstituic;
		public String getDescInstituic() { return descInstituic; }
	}

	public static class Cursos {
		String nameCurso;
		TableInstituic tableInstituic;
		public String getNameCurso() { return nameCurso; }
		public TableInstituic getTableInstituic() { return tableInstituic; }
	}

	public static class TableTiposId {
		String descTipoId;
		public String getDescTipoId() { return descTipoId; }
	}

	public static class TablePostaisId {
		String codePostal, codeSubcod;
		public String getCodePostal() { return codePostal; }
		public String getCodeSubcod() { return codeSubcod; }
	}

	public static class TablePostais {
		TablePostaisId id = new TablePostaisId();
		String descPostal;
		public TablePostaisId getId() { return id; }
		public String getDescPostal() { return descPostal; }
	}

	public static class TableNatural {
		Long codeNatural;
		String descNatural;
		public Long getCodeNatural() { return codeNatural; }
		public String getDescNatural() { return descNatural; }
	}

	public static class Individuo {
		Long idIndividuo;
		String nameCompleto, identificacao, descMorada, numberContribuinte, numberTelemovel, numberTelefone, email,
				emailInst;
		Date dateValdId, dateNascimento;
		TableTiposId tableTiposId;
		TableNaciona tableNacionaByCdPaisFiscal;
		TablePostais tablePostaisByIndividuoCodPostalFk;
		TableNatural tableNaturalByCdNatural, tableNaturalByCdFregMorada;
		public Long getIdIndividuo() { return idIndividuo; }
		public String getNameCompleto() { return nameCompleto; }
		public String getIdentificacao() { return identificacao; }
		public String getDescMorada() { return descMorada; }
		public String getNumberContribuinte() { return numberContribuinte; }
		public String getNumberTelemovel() { return numberTelemovel; }
		public String getNumberTelefone() { return numberTelefone; }
		public String getEmail() { return email; }
		public String getEmailInst() { return emailInst; }
		public Date getDateValdId() { return dateValdId; }
		public Date getDateNascimento() { return dateNascimento; }
		public TableTiposId getTableTiposId() { return tableTiposId; }
		public TableNaciona getTableNacionaByCdPaisFiscal() { return tableNacionaByCdPaisFiscal; }
		public TablePostais getTablePostaisByIndividuoCodPostalFk() { return tablePostaisByIndividuoCodPostalFk; }
		public TableNatural getTableNaturalByCdNatural() { return tableNaturalByCdNatural; }
		public TableNatural getTableNaturalByCdFregMorada() { return tableNaturalByCdFregMorada; }
	}

	Id id = new Id();
	Cursos cursos = new Cursos();
	Individuo individuo = new Individuo();

	public static Path FK() {
		return new Path("");
	}

	public Id getId() {
		return id;
	}

	public Cursos getCursos() {
		return cursos;
	}

	public Individuo getIndividuo() {
		return individuo;
	}
}
